package com.lorroza.android.products.entity

/**
 * productId links the image to its product for getImagesByProductId lookups.
 */
data class ProductImageEntity(
        val id: String,
        val productId: String,
        val url: String
)
