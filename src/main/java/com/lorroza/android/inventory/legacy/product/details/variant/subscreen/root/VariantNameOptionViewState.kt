package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

/**
 * ViewState for a variant option like "size: small".
 */
data class VariantNameOptionViewState(val optionName: String, val isNamed: Boolean)
