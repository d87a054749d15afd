/*
 * Builds the product-details summary of a product's variants: one entry per variant attribute,
 * each listing the distinct options seen across the variants. Gift cards get a single entry whose
 * options are the formatted variant prices. Physical and service products get one entry per
 * attribute name, in the product's declared order. Any other product type is rejected with
 * IllegalArgumentException. Physical and service variants are also scanned for tracked stock at or
 * below lowStockBoundary, and only the first entry carries that result.
 */
package com.lorroza.android.inventory.product.variants.converters

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.ui.view.ProductVariantAttributeDetailsViewState
import com.lorroza.android.inventory.ui.view.ProductVariantDetailsViewState
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.SupportsStock
import com.lorroza.android.products.model.SupportsVariantAttributes
import com.lorroza.android.resourcesresolver.StringResolver

/**
 * Converts product variants to their respective view model state.
 */
class ProductDetailsVariantsConverter(
        private val lowStockBoundary: Int,
        private val moneyFormatter: MoneyNewFormatter,
        private val stringResolver: StringResolver
) {

    /**
     * Dispatches on the concrete product type, so a ProductWithVariants implementation other than
     * the three listed throws instead of yielding an empty state.
     */
    fun productVariantsViewStateFrom(product: ProductWithVariants): ProductVariantDetailsViewState =
            when (product) {
                is GiftCardProduct -> giftCardViewStateFrom(product)
                is PhysicalProduct, is ServiceProduct -> productVariantViewStateFrom(product)
                else -> throw IllegalArgumentException("Unsupported product $product")
            }

    private fun giftCardViewStateFrom(product: GiftCardProduct): ProductVariantDetailsViewState =
            product.variants.map { variant ->
                moneyFormatter.format(variant.price)
            }.run {
                // Gift cards have no attribute names, so their options sit under a single
                // localized attribute label and are never marked low in stock; duplicate prices
                // stay as separate options because nothing removes repeats here.
                ProductVariantAttributeDetailsViewState(
                        name = stringResolver.getString(VALUE_ATTRIBUTE_NAME),
                        options = this,
                        isLowInStock = false
                )
            }.run {
                ProductVariantDetailsViewState(listOf(this))
            }

    private fun productVariantViewStateFrom(product: ProductWithVariants): ProductVariantDetailsViewState {
        // A linked map with linked sets keeps attribute names in declared order and options in
        // first-seen order while dropping repeated values; a repeated attribute name collapses
        // into one entry.
        val attributesMap: MutableMap<String, MutableSet<String>> = mutableMapOf()
        product.variantAttributeNames.forEach { attributeName -> attributesMap[attributeName] = mutableSetOf() }

        val unknownAttributes = mutableSetOf<String>()
        var anyLowStock = false
        for (variant in product.variants) {
            if (!anyLowStock) {
                // Only tracked stock counts: untracked, unknown or missing stock falls back to
                // Int.MAX_VALUE, which is above any smaller boundary. With a boundary of 5, a
                // tracked count of 3 sets the flag, and once it is set the check is skipped for
                // the remaining variants.
                anyLowStock =
                        (((variant as? SupportsStock)?.stock as? ProductStock.Tracked)?.count ?: Int.MAX_VALUE) <= lowStockBoundary
            }

            val libraryAttributes = (variant as? SupportsVariantAttributes)?.attributes ?: emptyMap()
            for (attributeName in attributesMap.keys) {
                val attributeValue = libraryAttributes[attributeName]
                // A missing or empty value marks the attribute as having an unnamed option instead
                // of adding a blank choice; the non-null assertions hold because the key comes
                // from the map itself and the value was just checked.
                if (isNamedOption(attributeValue)) {
                    attributesMap[attributeName]!!.add(attributeValue!!)
                } else {
                    unknownAttributes += attributeName
                }
            }
        }

        return attributesMap
                .entries
                .mapIndexed { index, entry ->
                    val attributeName = entry.key
                    val attributeValues = entry.value.toMutableList()
                    if (unknownAttributes.contains(attributeName)) {
                        // The quantity is fixed at 1 however many variants lacked a value, and the
                        // label is inserted ahead of the named options.
                        val unnamedOption = stringResolver.getQuantityString(UNNAMED_OPTIONS_LITERAL, 1)
                        attributeValues.add(0, unnamedOption)
                    }
                    // The low-stock flag describes the whole product but is attached only to the
                    // first attribute entry so it appears once; a product with no attribute names
                    // yields an empty list and shows no flag at all.
                    ProductVariantAttributeDetailsViewState(
                            name = attributeName,
                            options = attributeValues,
                            isLowInStock = index == 0 && anyLowStock
                    )
                }.run {
                    ProductVariantDetailsViewState(this)
                }
    }

    private fun isNamedOption(option: String?) =
            !option.isNullOrEmpty()

    companion object {

        private val VALUE_ATTRIBUTE_NAME = R.string.product_details_variant_value_attribute_name

        private val UNNAMED_OPTIONS_LITERAL = R.plurals.product_details_unnamed_options
    }
}
