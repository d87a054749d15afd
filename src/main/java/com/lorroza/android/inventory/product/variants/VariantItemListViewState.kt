/*
 * Wraps a list of VariantItemViewState values in one value-compared state object.
 */
package com.lorroza.android.inventory.product.variants

data class VariantItemListViewState(val variantStates: List<VariantItemViewState>)
