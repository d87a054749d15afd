/*
 * Immutable display data for one variant attribute: name, option values, low-stock flag.
 */
package com.lorroza.android.commerce.ui.view

data class ProductVariantAttributeDetailsViewState(
    val name: String,
    val options: List<String>,
    val isLowInStock: Boolean = false
)
