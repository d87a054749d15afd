/*
 * Pairs an option name string with its isNamed flag and compares them by value.
 */
package com.lorroza.android.commerce.product.variants

data class VariantItemNameOptionViewState(
        val optionName: String,
        val isNamed: Boolean)
