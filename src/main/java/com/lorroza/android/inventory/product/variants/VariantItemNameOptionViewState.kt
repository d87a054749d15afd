/*
 * Pairs an option name with a flag; equality compares both fields.
 */
package com.lorroza.android.inventory.product.variants

data class VariantItemNameOptionViewState(val optionName: String, val isNamed: Boolean)
