/*
 * Pairs a product image content id with its focal point.
 */
package com.lorroza.android.commerce.external.api.inventory

data class ProductImageContentItem(val id: String, val mediaFocalPoint: ProductImageFocalPoint)
