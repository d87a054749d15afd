/*
 * Package dimensions for a new variant; unit stores a length enum's name, centimeters by default.
 */
package com.lorroza.android.products.api

import com.lorroza.android.squarespaceapi.inventory.unit.LengthUnit

data class VariantCreatedRequestShippingSize(
    val width: Int = 0,
    val height: Int = 0,
    val unit: String = LengthUnit.CENTIMETER.name,
    val len: Int = 0
)
