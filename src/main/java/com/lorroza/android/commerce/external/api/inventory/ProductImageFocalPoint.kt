/*
 * Focal point of a product image: an integer source plus x and y coordinates.
 */
package com.lorroza.android.commerce.external.api.inventory

data class ProductImageFocalPoint(val source: Int, val x: Double, val y: Double)
