/*
 * Builds the name part of a variant row as a list of option labels. Gift cards show their
 * formatted price as the single named option. Physical and service variants share one path that
 * reads attribute values in the given order and folds every missing or empty value into one
 * unnamed-options label placed first.
 */
package com.lorroza.android.inventory.product.variants.converters

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.product.variants.VariantItemNameOptionViewState
import com.lorroza.android.inventory.product.variants.VariantItemNameViewState
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ServiceProductVariant
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject

/**
 * Converts a variant to its respective state.
 */
class VariantItemNameConverter @Inject constructor(
        private val moneyFormatter: MoneyNewFormatter,
        private val stringResolver: StringResolver
) {

    fun variantItemNameViewStateFrom(variant: GiftCardProductVariant): VariantItemNameViewState =
            VariantItemNameViewState(listOf(VariantItemNameOptionViewState(moneyFormatter.format(variant.price, true), true)))

    fun variantItemNameViewStateFrom(variant: PhysicalProductVariant, attributeOrder: List<String>): VariantItemNameViewState =
            productViewStateFrom(attributeOrder, variant.attributes)

    fun variantItemNameViewStateFrom(variant: ServiceProductVariant, attributeOrder: List<String>): VariantItemNameViewState =
            productViewStateFrom(attributeOrder, variant.attributes)

    private fun productViewStateFrom(attributeOrder: List<String>, variantAttributes: Map<String, String>?): VariantItemNameViewState {
        val nameOptionViewStateList = mutableListOf<VariantItemNameOptionViewState>()

        // Values are looked up by attributeOrder, so names absent from the variant become null and
        // the order follows the product, not the map; a null attribute map gives an empty list,
        // leaving no options and no unnamed label.
        val libraryAttributes = variantAttributes?.let { attributes -> attributeOrder.map { attributes[it] } }.orEmpty()
        // Counts null and empty values alike: for order [Size, Color, Fit] and attributes {Size:
        // M, Color: ""} the count is 2 and only M becomes a named option.
        val unknownAttributes = libraryAttributes.count { isNamedOption(it).not() }

        libraryAttributes.filterNotNull().forEach { option ->
            if (!isNamedOption(option)) return@forEach

            VariantItemNameOptionViewState(
                    optionName = option,
                    isNamed = true
            ).let(nameOptionViewStateList::add)
        }

        if (unknownAttributes > 0) {
            // The count picks the plural form of the label; if the resolver returns null the label
            // is left out.
            stringResolver.getQuantityString(UNNAMED_OPTIONS_LITERAL, unknownAttributes)?.run {
                nameOptionViewStateList.add(0, VariantItemNameOptionViewState(this, false))
            }
        }

        return VariantItemNameViewState(nameOptionViewStateList)
    }

    private fun isNamedOption(option: String?) =
            !option.isNullOrEmpty()

    companion object {

        private val UNNAMED_OPTIONS_LITERAL = R.plurals.product_details_unnamed_options
    }
}
