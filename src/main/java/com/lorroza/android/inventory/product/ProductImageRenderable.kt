/*
 * Pairs a product image response with the ImageRenderable used to draw it.
 */
package com.lorroza.android.inventory.product

import com.lorroza.android.products.model.ProductImageResponse
import com.lorroza.android.renderables.ImageRenderable

data class ProductImageRenderable(
    val response: ProductImageResponse,
    val imageRenderable: ImageRenderable
)
