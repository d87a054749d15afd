package com.lorroza.android.inventory.legacy.product.details.image.upload

import com.lorroza.android.products.model.ProductImage

/**
 * As a data class, equality covers id and image, which is what makes it usable as a map key and as
 * a target for queue removal.
 */
data class ProductImageUploadRequest(
        val id: String,
        val image: ProductImage
)
