/*
 * Holds the id, optional image, name and optional description of one product.
 */
package com.lorroza.android.analytics.ui.compose.product

data class ProductItemRenderable(
    val id: String,
    val image: String?,
    val name: String,
    val description: String?
)
