/*
 * Wraps a product's name in its view state, using an empty string when the name is null.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.ProductNameViewState
import com.lorroza.android.products.model.Product

import javax.inject.Inject

class ProductDetailsNameConverter @Inject constructor() {

    fun productNameViewStateFrom(product: Product) = ProductNameViewState(
        name = product.name ?: ""
    )
}
