/*
 * Holds one variant item's stock count with its low-stock and tracking flags.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class VariantItemStockViewState(
        val stock: Int?,
        val isLowInStock: Boolean,
        val isTracked: Boolean
)
