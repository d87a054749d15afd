/*
 * Holds a product's stock count, optional error, low-stock and tracking flags.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class ProductStockViewState(
        val stock: Int?,
        val error: String? = null,
        val isLowInStock: Boolean,
        val isTracked: Boolean
)
