/*
 * Mirrors VariantItemNameOptionViewState's fields but, as a distinct type, never equals it.
 */
package com.lorroza.android.inventory.product.variants

data class VariantNameOptionViewState(val optionName: String, val isNamed: Boolean)
