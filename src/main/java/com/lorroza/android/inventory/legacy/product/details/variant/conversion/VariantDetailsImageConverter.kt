/*
 * Takes the URL of the owning product's first image for a variant's details, and gives a null URL
 * when the product has no images.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion

import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantImageViewState
import com.lorroza.android.products.model.ProductWithVariants

import javax.inject.Inject

class VariantDetailsImageConverter @Inject constructor() {

    fun variantImageViewStateFrom(product: ProductWithVariants): VariantImageViewState {
        val image = product.images.firstOrNull()
        return VariantImageViewState(image?.url)
    }
}
