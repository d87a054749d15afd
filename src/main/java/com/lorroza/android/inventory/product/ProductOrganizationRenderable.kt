/*
 * Holds a product's tag and category labels, plus callbacks for when those entries are clicked.
 */
package com.lorroza.android.inventory.product

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.products.model.ProductId

/**
 * Renderable to show product organization information.
 */
data class ProductOrganizationRenderable(
    val productId: ProductId,
    val tagsDisplayName: String,
    val categoriesDisplayName: String
) : Renderable {
    /**
     * These body properties are left out of the data class's equals, hashCode and copy, and
     * reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onCategoriesClicked: () -> Unit
    lateinit var onTagsClicked: () -> Unit
}
