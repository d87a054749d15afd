/*
 * Maps a physical or service variant's stock into a stock view state of count, low-stock flag and
 * tracked flag. The low-stock threshold comes in through the constructor rather than injection.
 */
package com.lorroza.android.commerce.product.variants.converters

import com.lorroza.android.commerce.product.variants.VariantItemStockViewState
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ServiceProductVariant

class VariantItemStockConverter(private val lowStockBoundary: Int) {

    fun variantItemStockViewStateFrom(variant: PhysicalProductVariant): VariantItemStockViewState {
        return variantItemStockViewStateFrom(variant.stock)
    }

    fun variantItemStockViewStateFrom(variant: ServiceProductVariant): VariantItemStockViewState {
        return variantItemStockViewStateFrom(variant.stock)
    }

    private fun variantItemStockViewStateFrom(stock: ProductStock): VariantItemStockViewState {
        // Untracked and Unknown both give no count and leave both flags false.
        return when (stock) {
            is ProductStock.Untracked, ProductStock.Unknown -> VariantItemStockViewState(null, false, false)
            is ProductStock.Tracked -> {
                // The threshold is inclusive: with lowStockBoundary 5, a count of 5 is low and 6
                // is not.
                VariantItemStockViewState(stock.count, stock.count <= lowStockBoundary, true)
            }
        }
    }

}
