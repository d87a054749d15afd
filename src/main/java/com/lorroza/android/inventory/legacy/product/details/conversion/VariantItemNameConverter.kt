/*
 * Produces the name part of a variant row as a list of labels, each marked as named or not. A gift
 * card shows its formatted price as its only label. Physical and service variants look up their
 * attribute values in the product's attribute order. Null or empty values are not shown one by
 * one; they are counted and merged into a single plural label placed first.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.state.VariantItemNameOptionViewState
import com.lorroza.android.inventory.legacy.product.details.state.VariantItemNameViewState
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ServiceProductVariant
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject

class VariantItemNameConverter @Inject constructor(private val moneyFormatter: MoneyNewFormatter,
                                                   private val stringResolver: StringResolver) {
    fun variantItemNameViewStateFrom(variant: GiftCardProductVariant): VariantItemNameViewState {
        val fmt = moneyFormatter.format(variant.price, true)
        return VariantItemNameViewState(listOf(VariantItemNameOptionViewState(fmt, true)))
    }

    fun variantItemNameViewStateFrom(variant: com.lorroza.android.products.model.PhysicalProductVariant, attributeOrder: List<String>): VariantItemNameViewState {
        return productViewStateFrom(attributeOrder, variant.attributes)
    }

    fun variantItemNameViewStateFrom(variant: com.lorroza.android.products.model.ServiceProductVariant, attributeOrder: List<String>): VariantItemNameViewState {
        return productViewStateFrom(attributeOrder, variant.attributes)
    }

    private fun productViewStateFrom(attributeOrder: List<String>, variantAttributes: Map<String, String?>?): VariantItemNameViewState {
        val options = mutableListOf<VariantItemNameOptionViewState>()
        // A null attributes map gives no values and so no labels, while an attribute name missing
        // from the map gives null, which counts as unnamed; for example, order [Size, Color] with
        // {Size: "M"} gives ["M", null].
        val values = variantAttributes?.run { attributeOrder.map(this::get) } ?: emptyList()
        // The !! holds because the filter lets through only non-null, non-empty strings.
        values.filter(this::isNamedOption).forEach { options += VariantItemNameOptionViewState(it!!, true) }

        val numberOfUnnamedOptions = values.count { !isNamedOption(it) }
        if (numberOfUnnamedOptions > 0) {
            // For ["M", null] this puts the one-option plural label at index 0, ahead of "M"; if
            // the resolver returns null, the unnamed count is not shown.
            stringResolver.getQuantityString(R.plurals.product_details_unnamed_options, numberOfUnnamedOptions)?.let {
                options.add(0, VariantItemNameOptionViewState(it, false))
            }
        }

        return VariantItemNameViewState(options)
    }

    private fun isNamedOption(name: String?) = (name?.isNotEmpty() ?: false)
}
