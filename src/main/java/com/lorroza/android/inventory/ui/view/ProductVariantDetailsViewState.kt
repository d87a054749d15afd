/*
 * Holds the ordered attribute states that ProductVariantDetailsView turns into one row each.
 */
package com.lorroza.android.inventory.ui.view

data class ProductVariantDetailsViewState(
    val attributes: List<ProductVariantAttributeDetailsViewState>
)
