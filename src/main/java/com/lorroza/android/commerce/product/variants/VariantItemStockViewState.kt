/*
 * Holds a nullable stock count with low-stock and tracking flags for one variant.
 */
package com.lorroza.android.commerce.product.variants

data class VariantItemStockViewState(
        val stock: Int?,
        val isLowInStock: Boolean,
        val isTracked: Boolean)
