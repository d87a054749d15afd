/*
 * Holds a variant's name as a list of VariantItemNameOptionViewState entries.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class VariantItemNameViewState(
  val variantOptions: List<VariantItemNameOptionViewState>
)
