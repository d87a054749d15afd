package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.ProductVisibilityViewState
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibility

import javax.inject.Inject

/**
 * Converts aspects of product visibility to its view state model equivalent
 */
class ProductDetailsVisibilityConverter @Inject constructor() {

    /**
     * Gets the product visibility view state for a product
     */
    fun productVisibilityViewStateFrom(product: Product): ProductVisibilityViewState {
        // This when has no else branch, so a new visibility type needs a matching branch; a
        // scheduled date is passed through unchanged.
        return when (val productVisibility = product.visibility) {
            is ProductVisibility.Visible -> ProductVisibilityViewState.Visible
            is ProductVisibility.Hidden -> ProductVisibilityViewState.Hidden
            is ProductVisibility.Scheduled -> ProductVisibilityViewState.Scheduled(productVisibility.visibleOn)
        }
    }
}
