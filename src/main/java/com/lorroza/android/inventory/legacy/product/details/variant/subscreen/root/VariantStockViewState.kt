/*
 * Holds a variant's stock count, optional error text, low-stock and tracking flags.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

data class VariantStockViewState(
        val stock: Int?,
        val error: String? = null,
        val isLowInStock: Boolean,
        val isTracked: Boolean
)
