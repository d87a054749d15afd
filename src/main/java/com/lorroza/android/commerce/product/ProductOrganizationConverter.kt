/*
 * Builds the organization renderable for one product. Tags and categories become comma-joined
 * text, or the "none" label when a list is empty, and the caller's category and tag click
 * callbacks are attached.
 */
package com.lorroza.android.commerce.product

import com.lorroza.android.commerce.R
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.productId
import com.lorroza.android.resolver.StringResolver
import javax.inject.Inject

class ProductOrganizationConverter @Inject constructor(
    stringResolver: StringResolver
) {

    /**
     * Resolved once at construction and reused by every convert call.
     */
    private val stringNone = stringResolver.getString(R.string.product_details_tags_none)

    fun convert(
        product: Product,
        onCategoriesClick: () -> Unit,
        onTagsClicked: () -> Unit
    ): ProductOrganizationRenderable {
        val organization = product.organization
        val productId = product.productId

        // An empty list shows the "none" label; otherwise the entries are shown joined by commas.
        val tags = organization.tags.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: stringNone
        val categories = organization.categories.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: stringNone

        // The callbacks are lateinit body properties, so they are assigned after construction.
        return ProductOrganizationRenderable(
            productId = productId,
            tagsDisplayName = tags,
            categoriesDisplayName = categories
        )
            .apply {
                this.onCategoriesClicked = onCategoriesClick
                this.onTagsClicked = onTagsClicked
            }
    }
}
