/*
 * Builds the variant list state for a product by converting each variant, in the product's order,
 * into one row state.
 */
package com.lorroza.android.inventory.product.variants.converters

import com.lorroza.android.inventory.product.variants.VariantItemListViewState
import com.lorroza.android.products.model.ProductWithVariants
import javax.inject.Inject

/**
 * Converts product variant list to its respective state.
 */
class VariantItemListConverter @Inject constructor(
        private val variantConverter: VariantItemConverter
) {

    fun variantItemListViewStateFrom(product: ProductWithVariants): VariantItemListViewState {
        // The same attribute-name order is shared by all rows so every row's name options line up
        // the same way.
        val nameAttributes = product.variantAttributeNames

        return product
                .variants
                .map { variantConverter.variantItemViewStateFrom(it, nameAttributes) }
                .run {
                    VariantItemListViewState(this)
                }
    }
}
