/*
 * Holds a product's weight as a number paired with its unit.
 */
package com.lorroza.android.products.entity

data class ProductWeightEntity(
        val unit: WeightUnitEntity,
        val weight: Float
)
