/*
 * Builds the list view state for a product by converting each variant in order, using the
 * product's variant attribute names as the order in which every row lists its option values.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.VariantItemListViewState
import com.lorroza.android.products.model.ProductWithVariants
import javax.inject.Inject

class VariantItemListConverter @Inject constructor(private val variantConverter: com.lorroza.android.inventory.legacy.product.details.conversion.VariantItemConverter) {

    fun variantItemListViewStateFrom(product: ProductWithVariants): VariantItemListViewState {
        val variants = product.variants
        val variantAttributeNames = product.variantAttributeNames

        // An unsupported variant type throws from the item converter and stops the whole list.
        val variantViewStates = variants.map {
            variantConverter.variantItemViewStateFrom(it, variantAttributeNames)
        }
        return VariantItemListViewState(variantViewStates)
    }
}
