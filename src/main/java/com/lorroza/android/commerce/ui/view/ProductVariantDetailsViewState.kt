/*
 * Display data for a variant details list: an ordered list of attributes.
 */
package com.lorroza.android.commerce.ui.view

data class ProductVariantDetailsViewState(
    val attributes: List<ProductVariantAttributeDetailsViewState>
)
