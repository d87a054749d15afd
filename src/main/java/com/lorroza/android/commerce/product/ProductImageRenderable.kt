/*
 * Pairs a product image response with the image renderable used to display it.
 */
package com.lorroza.android.commerce.product

import com.lorroza.android.products.model.ProductImageResponse
import com.lorroza.android.renderables.ImageRenderable

data class ProductImageRenderable(
    val response: ProductImageResponse,
    val imageRenderable: ImageRenderable
)
