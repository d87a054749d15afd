/*
 * Holds image states in list order, where entries can be in any of the four upload states.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class ProductImagesViewState(
    val images: List<ProductImageViewState>
)
