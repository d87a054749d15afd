/*
 * Variant shipping weight; unit holds a weight enum's name, kilograms by default.
 */
package com.lorroza.android.products.api

import com.lorroza.android.squarespaceapi.inventory.unit.WeightUnit

data class VariantCreatedRequestShippingWeight(
    val unit: String = WeightUnit.KILOGRAM.name,
    val value: Int = 0
)
