/*
 * Combines the name, price and stock states; the price and stock states may each be null.
 */
package com.lorroza.android.commerce.product.variants

data class VariantItemViewState(
        val nameState: VariantItemNameViewState,
        val priceState: VariantItemPriceViewState?,
        val stockState: VariantItemStockViewState?)
