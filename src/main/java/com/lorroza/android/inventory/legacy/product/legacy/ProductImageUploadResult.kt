/*
 * Wraps the content item that describes one uploaded product image.
 */
package com.lorroza.android.inventory.legacy.product.legacy

data class ProductImageUploadResult(
    val contentItem: ProductImageContentItem,
)
