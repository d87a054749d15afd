/*
 * Wraps VariantNameOptionViewState values in a list; equality is element-wise and order-sensitive.
 */
package com.lorroza.android.inventory.product.variants

data class VariantNameViewState(val variantOptions: List<VariantNameOptionViewState>)
