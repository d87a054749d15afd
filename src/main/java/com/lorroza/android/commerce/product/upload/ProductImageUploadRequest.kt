/*
 * Pairs an id with the image to upload; equality covers both fields.
 */
package com.lorroza.android.commerce.product.upload

import com.lorroza.android.products.model.ProductImage

data class ProductImageUploadRequest(val id: String, val image: ProductImage)
