/*
 * Groups name, price and stock view states for one variant row.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class VariantItemViewState(
    val nameState: VariantItemNameViewState,
    val priceState: VariantItemPriceViewState?,
    val stockState: StockViewState?
)
