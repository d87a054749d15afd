/*
 * Pairs an image id with the focal point used for that image.
 */
package com.lorroza.android.inventory.legacy.product.legacy

data class ProductImageContentItem(
    val id: String,
    val mediaFocalPoint: ProductImageFocalPoint,
)
