/*
 * Wraps a product's description in its view state, turning a null description into an empty
 * string.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.ProductDescriptionViewState
import com.lorroza.android.products.model.Product

import javax.inject.Inject

class ProductDetailsDescriptionConverter @Inject constructor() {

    fun productDescriptionViewStateFrom(product: Product) = ProductDescriptionViewState(
        product.description ?: ""
    )
}
