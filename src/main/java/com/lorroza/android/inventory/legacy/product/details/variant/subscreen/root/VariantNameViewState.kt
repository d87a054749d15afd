/*
 * Holds a variant's name as an ordered list of its option view states.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

data class VariantNameViewState(val variantOptions: List<VariantNameOptionViewState>)
