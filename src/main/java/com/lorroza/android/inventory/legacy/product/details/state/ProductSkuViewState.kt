/*
 * Pairs a nullable SKU with an error string that defaults to null.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class ProductSkuViewState(
        val sku: String?,
        val skuError: String? = null
)
