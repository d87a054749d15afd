/*
 * Result emitted by ProductImagesRepository.referenceProductImage: an id and a website id.
 */
package com.lorroza.android.inventory.legacy.product.legacy

data class ProductImageReferenceResult(
    val id: String,
    val websiteId: String,
)
