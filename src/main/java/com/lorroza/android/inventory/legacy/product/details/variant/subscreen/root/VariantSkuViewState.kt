package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

/**
 * ViewState for a single product variant's SKU.
 */
data class VariantSkuViewState(
        val sku: String?,
        val skuError: String? = null
)
