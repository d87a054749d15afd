/*
 * Describes one variant attribute by name and options; the low-stock flag defaults to false.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class ProductVariantAttributeViewState(
        val name: String,
        val options: List<String>,
        val isLowInStock: Boolean = false)
