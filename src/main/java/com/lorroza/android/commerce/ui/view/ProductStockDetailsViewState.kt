/*
 * Immutable state the stock view renders and copies on each input change.
 */
package com.lorroza.android.commerce.ui.view

data class ProductStockDetailsViewState(
    val stock: Int?,
    val error: String? = null,
    val isLowInStock: Boolean,
    val isTracked: Boolean
)
