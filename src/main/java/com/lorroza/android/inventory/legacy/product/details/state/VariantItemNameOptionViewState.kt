/*
 * Pairs an option name string with an isNamed flag; both are required.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class VariantItemNameOptionViewState(
    val optionName: String,
    val isNamed: Boolean
)
