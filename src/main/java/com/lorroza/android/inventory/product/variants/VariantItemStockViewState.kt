/*
 * Holds a variant's nullable stock count plus low-stock and tracking flags.
 */
package com.lorroza.android.inventory.product.variants

data class VariantItemStockViewState(
    val stock: Int?,
    val isLowInStock: Boolean,
    val isTracked: Boolean
)
