/*
 * Width, height and length sharing one size unit, as a Serializable value.
 */
package com.lorroza.android.products.model

import java.io.Serializable

data class ProductSize(val unit: SizeUnit, val width: Float, val height: Float, val length: Float): Serializable
