package com.lorroza.android.inventory.legacy.product.details.variant.state

import androidx.annotation.StringRes
import com.lorroza.android.inventory.R
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants

/**
 * Sub screens of the variant details flow, each carrying the string resource of its title.
 */
sealed class VariantDetailsSubScreen(@param:StringRes val screenNameRes: Int) {

    /**
     * The entry sub screen for editing one variant of its owning product. It is titled by the edit
     * variant string.
     */
    data class Root(
        val variant: ProductVariant,
        val owningProduct: ProductWithVariants
    ) : VariantDetailsSubScreen(R.string.variant_details_edit_variant)
}
