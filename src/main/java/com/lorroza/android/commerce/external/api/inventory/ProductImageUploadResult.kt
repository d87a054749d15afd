package com.lorroza.android.commerce.external.api.inventory

/**
 * Response returned when uploading a product image
 */
data class ProductImageUploadResult(val contentItem: ProductImageContentItem)
