/*
 * Holds the product filter's selected product, which starts as null.
 */
package com.lorroza.android.analytics.ui.compose.product

data class ProductFilterState(
    val selectedProduct: String? = null,
)
