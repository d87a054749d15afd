/*
 * Turns a variant's attributes into the list of name options shown for it, or formats a gift
 * card's price as its single option.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantNameOptionViewState
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantNameViewState
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ServiceProductVariant
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject

class VariantDetailsNameConverter @Inject constructor(
        private val moneyFormatter: MoneyNewFormatter,
        private val stringResolver: StringResolver) {

    fun variantNameViewStateFrom(variant: GiftCardProductVariant): VariantNameViewState {
        val formattedAmount = moneyFormatter.format(variant.price)
        val option = listOf(
                VariantNameOptionViewState(
                        optionName = formattedAmount,
                        isNamed = true
                )
        )
        return VariantNameViewState(option)
    }

    fun variantNameViewStateFrom(variant: PhysicalProductVariant, attributeOrder: List<String>): VariantNameViewState =
            productViewStateFrom(attributeOrder, variant.attributes)

    fun variantNameViewStateFrom(variant: ServiceProductVariant, attributeOrder: List<String>): VariantNameViewState =
            productViewStateFrom(attributeOrder, variant.attributes)

    /**
     * Values are read in attributeOrder, so attributes that the order does not name are ignored.
     * For example, order [Size, Color, Material] with attributes {Size: M, Color: empty} gives
     * values [M, empty, null], one named option M and an unnamed count of 2.
     */
    private fun productViewStateFrom(
            attributeOrder: List<String>,
            variantAttributes: Map<String, String>?): VariantNameViewState {
        val options = mutableListOf<VariantNameOptionViewState>()
        // Missing attribute values stay in the list and count as unnamed options
        val attributeValues = variantAttributes
                ?.let { attributes -> attributeOrder.map { attributes[it] } } ?: listOf()

        // Named options keep attributeOrder's order, and the !! holds because isNamedOption has
        // already dropped null values.
        options.addAll(attributeValues
                .filter(::isNamedOption)
                .map { VariantNameOptionViewState(optionName = it!!, isNamed = true) })

        // Null and empty values both count as unnamed.
        val unnamedCount = attributeValues.filterNot(::isNamedOption).count()
        if (unnamedCount > 0) {
            // One plural label for all unnamed values goes to the front of the list, and no label
            // is added if the resolver returns null. A null attribute map yields no options at
            // all.
            stringResolver.getQuantityString(R.plurals.product_details_unnamed_options, unnamedCount)
                    ?.let { options.add(0, VariantNameOptionViewState(optionName = it, isNamed = false)) }
        }

        return VariantNameViewState(options)
    }

    private fun isNamedOption(option: String?) = !option.isNullOrEmpty()
}
