/*
 * Wraps a single image content item as the response object.
 */
package com.lorroza.android.products.model

data class ProductImageResponse(
    val contentItem: ProductImageContentItem
)
