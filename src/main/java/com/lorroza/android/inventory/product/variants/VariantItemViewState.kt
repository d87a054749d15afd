/*
 * Combines name, price and stock states; name is required, while price and stock may be null.
 */
package com.lorroza.android.inventory.product.variants

import com.lorroza.android.inventory.legacy.product.details.state.StockViewState

data class VariantItemViewState(
        val nameState: VariantItemNameViewState,
        val priceState: VariantItemPriceViewState?,
        val stockState: StockViewState?)
