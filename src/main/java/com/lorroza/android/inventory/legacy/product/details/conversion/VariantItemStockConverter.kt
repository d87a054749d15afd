/*
 * Maps a physical or service variant's stock to a StockViewState in one of three cases: untracked,
 * tracked with a count, or unknown. Only tracked stock carries a count and can be flagged low.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ServiceProductVariant

/**
 * The boundary is inclusive, so with a boundary of 5 a count of 5 is low and a count of 6 is not.
 */
class VariantItemStockConverter constructor(private val lowStockBoundary: Int) {

    fun variantItemStockViewStateFrom(variant: PhysicalProductVariant) = variantItemStockViewStateFrom(variant.stock)

    fun variantItemStockViewStateFrom(variant: ServiceProductVariant) = variantItemStockViewStateFrom(variant.stock)

    // The second StockViewState parameter keeps its default value.
    private fun variantItemStockViewStateFrom(stock: ProductStock) = when(stock) {
        is ProductStock.Untracked -> StockViewState(stock = null, isLowInStock = false, isTracked = false, isUnknown = false)
        is ProductStock.Tracked -> StockViewState(stock = stock.count, isLowInStock = stock.count <= lowStockBoundary, isTracked = true, isUnknown = false)
        // Unknown is matched by equality rather than by type, and it still reports isTracked as
        // false.
        ProductStock.Unknown -> StockViewState(stock = null, isLowInStock = false, isTracked = false, isUnknown = true)
    }

}
