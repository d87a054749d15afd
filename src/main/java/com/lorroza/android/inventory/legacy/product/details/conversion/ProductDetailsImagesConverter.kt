/*
 * Builds the images section by converting each product image in list order, and a product with no
 * images gives an empty list.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.ProductImagesViewState
import com.lorroza.android.products.model.Product

import javax.inject.Inject

class ProductDetailsImagesConverter @Inject constructor(private val imageConverter: ProductDetailsImageConverter) {

    fun productImagesViewStateFrom(product: Product) = ProductImagesViewState(
        images = product.images.map(imageConverter::productImageViewStateFrom)
    )
}
