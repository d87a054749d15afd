/*
 * Wraps option states in a list; equality compares elements in order.
 */
package com.lorroza.android.inventory.product.variants

data class VariantItemNameViewState(val variantOptions: List<VariantItemNameOptionViewState>)
