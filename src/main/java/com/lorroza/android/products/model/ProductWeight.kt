/*
 * A Float weight amount paired with its unit, as a Serializable value.
 */
package com.lorroza.android.products.model

import java.io.Serializable

data class ProductWeight(val unit: WeightUnit, val weight: Float): Serializable
