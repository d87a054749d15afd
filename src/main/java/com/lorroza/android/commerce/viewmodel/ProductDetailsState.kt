/*
 * Snapshot of a product's editable fields; data-class equality lets two snapshots be compared
 * field by field.
 */
package com.lorroza.android.commerce.viewmodel

import java.math.BigDecimal

internal data class ProductDetailsState(
        val name: String,
        val sku: String,
        val price: BigDecimal?,
        val isOnSale: Boolean = false,
        val salePrice: BigDecimal?,
        val isTrackStock: Boolean = false,
        val stockQty: Int?
)
