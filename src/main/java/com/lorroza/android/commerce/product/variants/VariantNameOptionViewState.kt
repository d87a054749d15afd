/*
 * Pairs an option name with its isNamed flag, the same shape as VariantItemNameOptionViewState.
 */
package com.lorroza.android.commerce.product.variants

data class VariantNameOptionViewState(
        val optionName: String,
        val isNamed: Boolean)
