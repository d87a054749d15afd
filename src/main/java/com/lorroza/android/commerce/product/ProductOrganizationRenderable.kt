/*
 * Holds a product's id and its tag and category display text, plus click callbacks that must be
 * assigned before they are read and are excluded from data-class equality.
 */
package com.lorroza.android.commerce.product

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.products.model.ProductId

data class ProductOrganizationRenderable(
    val productId: ProductId,
    val tagsDisplayName: String,
    val categoriesDisplayName: String
) : Renderable {

    lateinit var onCategoriesClicked: () -> Unit
    lateinit var onTagsClicked: () -> Unit
}
