/*
 * Carries one attribute's name, option labels and low-stock flag, which defaults to false.
 */
package com.lorroza.android.inventory.ui.view

data class ProductVariantAttributeDetailsViewState(
    val name: String,
    val options: List<String>,
    val isLowInStock: Boolean = false
)
