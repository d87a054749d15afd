/*
 * A focal point as x and y doubles plus an integer source.
 */
package com.lorroza.android.products.model

data class ProductImageFocalPoint(
    val source: Int,
    val x: Double,
    val y: Double
)
