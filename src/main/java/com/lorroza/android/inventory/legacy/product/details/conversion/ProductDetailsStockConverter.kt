/*
 * Turns a physical or service variant's stock into a StockViewState, but gives no stock state at
 * all when the owning product has a subscription plan. Both public overloads make the same
 * subscription check and then hand the variant's stock to one private mapper that covers the three
 * ProductStock cases. Tracked stock is flagged low when its count is at or below the
 * lowStockBoundary given at construction.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.ServiceProductVariant

/**
 * Converter for product stock
 */
class ProductDetailsStockConverter(private val lowStockBoundary: Int) {

    /**
     * Gets the product stock view state for a physical product variant
     */
    fun productStockViewStateFrom(product: PhysicalProduct,
            variant: PhysicalProductVariant): StockViewState? {
        // Any non-null subscription plan yields null without reading the variant's stock, so
        // callers must handle a missing stock state.
        return if (product.subscriptionPlan != null) {
            null
        } else productStockViewStateFrom(variant.stock)
    }

    /**
     * Gets the product stock view state for a service product variant
     */
    fun productStockViewStateFrom(product: ServiceProduct,
            variant: ServiceProductVariant): StockViewState? {
        return if (product.subscriptionPlan != null) {
            null
        } else productStockViewStateFrom(variant.stock)
    }

    /**
     * The when has no else branch, so a new ProductStock case fails to compile here until it is
     * mapped.
     */
    private fun productStockViewStateFrom(stock: ProductStock): StockViewState {
        // Low stock is inclusive: with a boundary of 5, a count of 5 is low and 6 is not; zero and
        // negative counts are always low.
        return when (stock) {
            is ProductStock.Tracked -> StockViewState(
                    stock = stock.count,
                    isLowInStock = stock.count <= lowStockBoundary,
                    isTracked = true,
                    isUnknown = false
            )
            is ProductStock.Untracked -> StockViewState(
                    stock = null,
                    isLowInStock = false,
                    isTracked = false,
                    isUnknown = false
            )
            // Unknown is matched by value rather than by type, and it is the only case that sets
            // isUnknown.
            ProductStock.Unknown -> StockViewState(
                    stock = null,
                    isLowInStock = false,
                    isTracked = false,
                    isUnknown = true
            )
        }
    }
}
