/*
 * Maps a physical or service variant's stock model to the stock part of a row, judging low stock
 * against the injected lowStockBoundary.
 */
package com.lorroza.android.inventory.product.variants.converters

import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ServiceProductVariant

/**
 * Converts a variant to its respective state.
 */
class VariantItemStockConverter(
        private val lowStockBoundary: Int
) {

    fun variantItemStockViewStateFrom(variant: PhysicalProductVariant):StockViewState =
            variantItemStockViewStateFrom(variant.stock)

    fun variantItemStockViewStateFrom(variant: ServiceProductVariant): StockViewState =
            variantItemStockViewStateFrom(variant.stock)

    /**
     * The when has no else, so it must cover every ProductStock case. A tracked count equal to the
     * boundary counts as low: with a boundary of 5, a count of 5 is low and 6 is not. Only tracked
     * stock exposes a count, and untracked and unknown stock differ only in the isUnknown flag.
     */
    private fun variantItemStockViewStateFrom(variant: ProductStock): StockViewState =
        when (variant) {
            is ProductStock.Untracked -> StockViewState(
                    null,
                    isLowInStock = false,
                    isTracked = false,
                    isUnknown = false
            )
            is ProductStock.Tracked -> StockViewState(
                    variant.count,
                    isLowInStock = variant.count <= lowStockBoundary,
                    isTracked = true,
                    isUnknown = false
            )
            ProductStock.Unknown -> StockViewState(
                    null,
                    isLowInStock = false,
                    isTracked = false,
                    isUnknown = true
            )
        }
}
