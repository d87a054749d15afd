/*
 * Turns gift card, physical and service product variants into a name view state made of option
 * entries, each flagged as named or not. Gift cards yield a single named entry holding the
 * formatted price. Physical and service variants go through productViewStateFrom, which looks up
 * each key of the caller's attribute order in the variant's attributes. Options without a name are
 * not listed one by one but folded into a single plural count placed first.
 */
package com.lorroza.android.commerce.product.variants.converters

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.MoneyNewFormatter
import com.lorroza.android.commerce.product.variants.VariantItemNameOptionViewState
import com.lorroza.android.commerce.product.variants.VariantItemNameViewState
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ServiceProductVariant
import com.lorroza.android.resolver.StringResolver

import javax.inject.Inject

class VariantItemNameConverter @Inject constructor(
    private val moneyFormatter: MoneyNewFormatter,
    private val stringResolver: StringResolver
) {

    fun variantItemNameViewStateFrom(variant: GiftCardProductVariant): VariantItemNameViewState {
        val formattedPrice = moneyFormatter.format(variant.price, true)
        return VariantItemNameViewState(
            listOf(VariantItemNameOptionViewState(formattedPrice, true))
        )
    }

    fun variantItemNameViewStateFrom(variant: PhysicalProductVariant, attributeOrder: List<String>): VariantItemNameViewState {
        return productViewStateFrom(attributeOrder, variant.attributes)
    }

    fun variantItemNameViewStateFrom(variant: ServiceProductVariant, attributeOrder: List<String>): VariantItemNameViewState {
        return productViewStateFrom(attributeOrder, variant.attributes)
    }

    private fun productViewStateFrom(
        attributeOrder: List<String>,
        variantAttributes: Map<String, String>?
    ): VariantItemNameViewState {
        val variantOptions = mutableListOf<VariantItemNameOptionViewState>()

        // A null attribute map gives no options and no unnamed count. Keys missing from the map
        // become null and stay in place so they are counted below.
        val orderedOptionNames = if (variantAttributes != null) {
            attributeOrder.map { variantAttributes[it] }
        } else {
            emptyList()
        }

        // Named options keep the sequence of attributeOrder; null and empty values are skipped
        // here and counted instead.
        orderedOptionNames
            .filterNotNull().filter { it.isNotEmpty() }
            .forEach { optionName ->
                variantOptions.add(
                    VariantItemNameOptionViewState(optionName, true)
                )
            }

        // Example: order [size, color, material] with attributes {size=M, color=""} gives options
        // [M] and a count of 2, for the empty color and the missing material.
        val unnamedOptionCount = orderedOptionNames.count { it.isNullOrEmpty() }
        if (unnamedOptionCount > 0) {
            stringResolver.getQuantityString(UNNAMED_OPTIONS_LITERAL, unnamedOptionCount)?.let {
                // Index 0 puts the unnamed summary ahead of the named options, flagged as unnamed;
                // if the resolver returns null, nothing is added.
                variantOptions.add(0,
                    VariantItemNameOptionViewState(it, false)
                )
            }
        }

        return VariantItemNameViewState(variantOptions)
    }

    companion object {
        private val UNNAMED_OPTIONS_LITERAL = R.plurals.product_details_unnamed_options
    }
}
