/*
 * Reads the product's attribute names once, passes them with each variant to VariantItemConverter,
 * and keeps variant order in the resulting list.
 */
package com.lorroza.android.commerce.product.variants.converters

import com.lorroza.android.commerce.product.variants.VariantItemListViewState
import com.lorroza.android.products.model.ProductWithVariants

import javax.inject.Inject

/**
 * Converts the variants of a [ProductWithVariants] to a [VariantItemListViewState]
 */
class VariantItemListConverter
@Inject constructor(private val variantConverter: VariantItemConverter) {

    fun variantItemListViewStateFrom(product: ProductWithVariants): VariantItemListViewState {
        val variantAttributeNames = product.variantAttributeNames
        // One unsupported variant throws and aborts the whole list.
        val variantStates = product.variants.map {
            variantConverter.variantItemViewStateFrom(it, variantAttributeNames)
        }
        return VariantItemListViewState(variantStates)
    }

}
