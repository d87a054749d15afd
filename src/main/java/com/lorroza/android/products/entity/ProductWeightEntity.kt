package com.lorroza.android.products.entity

/**
 * The weight value is read in the unit given alongside it.
 */
internal data class ProductWeightEntity(
        val unit: WeightUnitEntity,
        val weight: Float
)
