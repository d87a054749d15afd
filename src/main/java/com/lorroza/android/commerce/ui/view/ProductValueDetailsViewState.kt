/*
 * State for the value view; value is null when the input is cleared.
 */
package com.lorroza.android.commerce.ui.view

import com.lorroza.android.money.Money

internal data class ProductValueDetailsViewState(
    val zeroMoney: Money,
    val value: Money?,
    val valueError: String? = null
)
