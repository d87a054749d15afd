package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

import com.lorroza.android.money.Money

/**
 * ViewState for a single product variant's price.
 */
data class VariantPriceViewState(
        val zeroMoney: Money,
        val regularPrice: Money?,
        val regularPriceError: String? = null,
        val salePrice: Money?,
        val salePriceError: String? = null,
        val isOnSale: Boolean
)
