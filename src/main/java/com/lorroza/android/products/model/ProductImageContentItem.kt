/*
 * Holds an image's id together with its media focal point.
 */
package com.lorroza.android.products.model

data class ProductImageContentItem(
    val id: String,
    val mediaFocalPoint: ProductImageFocalPoint
)
