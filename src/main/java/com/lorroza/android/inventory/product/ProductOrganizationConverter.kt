package com.lorroza.android.inventory.product

import com.lorroza.android.inventory.R
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.productId
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject

/***
 * Converts a product's organization data, replacing empty tags or categories with a default string
 */
class ProductOrganizationConverter @Inject constructor(
    stringResolver: StringResolver
) {

    /**
     * Resolved once when the converter is built, not on each convert call.
     */
    private val getStringNone = stringResolver.getString(R.string.product_details_tags_none)

    fun convert(
        product: Product,
        onCategoriesClick: () -> Unit,
        onTagsClicked: () -> Unit
    ): ProductOrganizationRenderable {
        val org = product.organization
        // Empty tags or categories show the "none" string; otherwise the entries are shown joined
        // by commas.
        return ProductOrganizationRenderable(
            productId = product.productId,
            tagsDisplayName = org.tags.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: getStringNone,
            categoriesDisplayName = org.categories.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: getStringNone,
        ).apply {
            onCategoriesClicked = onCategoriesClick
            // "this." is needed because the parameter has the same name as the property.
            this.onTagsClicked = onTagsClicked
        }
    }

}
