package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.ProductSkuViewState
import com.lorroza.android.products.model.ProductVariant

import javax.inject.Inject

/**
 * Converts aspects of a SKU to its view state model equivalent
 */
class ProductDetailsSkuConverter @Inject constructor() {

    /**
     * Gets the product SKU view state for a product variant
     */
    fun productSkuViewStateFrom(variant: ProductVariant): ProductSkuViewState {
        // The SKU is copied as-is, with no trimming, formatting or substitution when it is blank.
        return ProductSkuViewState(
                sku = variant.sku
        )
    }
}
