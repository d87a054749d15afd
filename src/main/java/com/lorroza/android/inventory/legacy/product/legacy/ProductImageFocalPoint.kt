/*
 * Holds a focal point as x and y coordinates plus a source value.
 */
package com.lorroza.android.inventory.legacy.product.legacy

data class ProductImageFocalPoint(
    val source: Int,
    val x: Double,
    val y: Double,
)
