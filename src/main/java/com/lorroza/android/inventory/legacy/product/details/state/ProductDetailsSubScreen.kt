/*
 * Describes which product details sub-screen is shown and the data it edits, with each case tied
 * to a title string resource. Because the class is sealed, a when over it can cover every screen
 * without an else branch.
 */
package com.lorroza.android.inventory.legacy.product.details.state

import com.lorroza.android.inventory.R
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductOrganization
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.products.model.ProductWithVariants

sealed class ProductDetailsSubScreen(open val screenNameRes: Int) {
    /**
     * The title is chosen at construction: isNew true gives product_add and false gives
     * product_edit. A copy with a different isNew re-runs the constructor, so the title is
     * recomputed.
     */
    data class Root(val product: Product, val isNew: Boolean) : ProductDetailsSubScreen(if (isNew) R.string.product_add else R.string.product_edit)
    data class Description(val description: String) : ProductDetailsSubScreen(R.string.product_details_description)
    data class VariantsList(val product: ProductWithVariants) : ProductDetailsSubScreen(R.string.product_details_variants)
    data class VariantDetails(
        val variant: ProductVariant,
        val owningProduct: ProductWithVariants
    ) : ProductDetailsSubScreen(R.string.variant_details_edit_variant)
    data class Organization(val organization: ProductOrganization) : ProductDetailsSubScreen(R.string.product_organization_edit)
    data class OrganizationTags(val tags: List<String>) : ProductDetailsSubScreen(R.string.product_details_tags)
    data class OrganizationCategories(val categories: List<String>) : ProductDetailsSubScreen(R.string.product_details_categories)
    data class Visibility(val visibility: ProductVisibility) : ProductDetailsSubScreen(R.string.product_details_visibility)
}
