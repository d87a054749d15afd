package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

import com.lorroza.android.money.Money

/**
 * ViewState for a single product variant's value.
 */
data class VariantValueViewState(
        val zeroMoney: Money,
        val value: Money?,
        val valueError: String? = null
)
