/*
 * Holds a product's width, height and length, all in one shared unit.
 */
package com.lorroza.android.products.entity

data class ProductSizeEntity(
        val unit: SizeUnitEntity,
        val width: Float,
        val height: Float,
        val length: Float
)
