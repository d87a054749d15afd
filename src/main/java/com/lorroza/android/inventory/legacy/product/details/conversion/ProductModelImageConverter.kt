package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.ProductImageViewState
import com.lorroza.android.products.model.ProductImage

import javax.inject.Inject

/**
 * Converts from View state models to their domain model equivalents
 */
class ProductModelImageConverter @Inject constructor() {

    /**
     * Gets the product image domain model for a product image view state
     */
    fun productImageFrom(state: ProductImageViewState): ProductImage {
        // Only id, productId, url and collectionId reach the domain model. The tempId and any
        // upload progress or status stay in the view state.
        return ProductImage(
                id = state.id,
                productId = state.productId,
                url = state.imageUrl,
                collectionId = state.collectionId
        )
    }

}
