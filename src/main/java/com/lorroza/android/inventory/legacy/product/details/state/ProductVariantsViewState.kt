/*
 * Wraps a list of variant attribute states and carries nothing else.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class ProductVariantsViewState(
        val attributes: List<ProductVariantAttributeViewState>
)
