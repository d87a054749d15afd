/*
 * Pairs a nullable product name with an error message that defaults to null.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class ProductNameViewState(
    val name: String?,
    val nameError: String? = null
)
