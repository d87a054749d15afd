/*
 * Bundles the per-variant view states into one value and keeps their list order.
 */
package com.lorroza.android.commerce.product.variants

data class VariantItemListViewState(
        val variantStates: List<VariantItemViewState>)
