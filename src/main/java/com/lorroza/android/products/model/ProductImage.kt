package com.lorroza.android.products.model

import java.io.Serializable

/**
 * A product image.
 */
data class ProductImage(val id: String, val productId: String, val url: String, val collectionId: String = "") :
    Serializable
