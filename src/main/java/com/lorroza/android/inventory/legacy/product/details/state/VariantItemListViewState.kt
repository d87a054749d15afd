/*
 * Wraps an ordered list of per-variant item view states in one value.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class VariantItemListViewState(
    val variantStates: List<VariantItemViewState>
)
