/*
 * Derives a variant's stock view state from its kind of stock, and hides stock entirely for
 * products on a subscription plan.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion

import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.ServiceProductVariant

/**
 * lowStockBoundary is inclusive: with a boundary of 5, a tracked count of 5 is low in stock and a
 * count of 6 is not.
 */
class VariantDetailsStockConverter(private val lowStockBoundary: Int) {

    /**
     * Returns null whenever the owning product has a subscription plan, whatever the variant's
     * stock is.
     */
    fun variantStockViewStateFrom(product: PhysicalProduct, variant: PhysicalProductVariant): StockViewState? =
            if (product.subscriptionPlan != null) {
                null
            } else {
                variantStockViewStateFrom(variant.stock)
            }

    fun variantStockViewStateFrom(product: ServiceProduct, variant: ServiceProductVariant): StockViewState? =
            if (product.subscriptionPlan != null) {
                null
            } else {
                variantStockViewStateFrom(variant.stock)
            }


    /**
     * Only tracked stock carries a count and can be low in stock. Untracked and unknown stock
     * differ only in the isUnknown flag. Because the when is an expression that covers every kind,
     * no else branch is needed.
     */
    private fun variantStockViewStateFrom(stock: ProductStock): StockViewState = when (stock) {
        is ProductStock.Tracked -> StockViewState(
                stock = stock.count,
                isLowInStock = stock.count <= lowStockBoundary,
                isTracked = true,
                isUnknown = false)
        is ProductStock.Untracked -> StockViewState(
                stock = null,
                isLowInStock = false,
                isTracked = false,
                isUnknown = false)
        is ProductStock.Unknown -> StockViewState(
                stock = null,
                isLowInStock = false,
                isTracked = false,
                isUnknown = true)
    }
}
