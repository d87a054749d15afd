/*
 * Wraps the product description text as immutable view state.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class ProductDescriptionViewState(
    val description: String
)
