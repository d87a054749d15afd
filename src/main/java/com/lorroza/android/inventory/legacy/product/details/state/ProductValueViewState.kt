/*
 * Pairs a nullable money value and its optional error with a zero amount.
 */
package com.lorroza.android.inventory.legacy.product.details.state

import com.lorroza.android.money.Money

data class ProductValueViewState(
        val zeroMoney: Money,
        val value: Money?,
        val valueError: String? = null
)
