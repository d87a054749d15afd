/*
 * Summarizes a product's variants as a list of attributes with option labels. Gift cards collapse
 * to one attribute whose options are the formatted variant prices. Physical and service products
 * get one entry per declared attribute name, collecting the distinct non-empty values seen across
 * variants and putting an unnamed-option label first when any variant lacks a value. A low-stock
 * flag, checked against the lowStockBoundary passed at construction, is only ever set on the first
 * attribute, and any other product type throws.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.state.ProductVariantAttributeViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductVariantsViewState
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
 * Converter for product variants
 */
class ProductDetailsVariantsConverter(
        private val lowStockBoundary: Int,
        private val moneyFormatter: MoneyNewFormatter,
        private val stringResolver: StringResolver
) {

    /**
     * Gets the product variants view state for a product
     */
    fun productVariantsViewStateFrom(product: ProductWithVariants): ProductVariantsViewState {
        // Any ProductWithVariants other than these three types throws IllegalArgumentException.
        return when (product) {
            is GiftCardProduct -> giftCardViewStateFrom(product)
            is PhysicalProduct, is ServiceProduct -> productVariantViewStateFrom(product)
            else -> throw IllegalArgumentException("Unsupported product $product")
        }
    }

    private fun giftCardViewStateFrom(product: GiftCardProduct): ProductVariantsViewState {
        // One option per variant in variant order; duplicate prices are kept here, unlike the
        // set-based path, and gift cards never show low stock.
        val variantOptions = product.variants
                .map { moneyFormatter.format(it.price) }
        return ProductVariantsViewState(listOf(ProductVariantAttributeViewState(
                name = stringResolver.getString(R.string.product_details_variant_value_attribute_name),
                options = variantOptions,
                isLowInStock = false
        )))
    }

    private fun productVariantViewStateFrom(product: ProductWithVariants): ProductVariantsViewState {
        // Both mutableMapOf and mutableSetOf keep insertion order, so attributes follow
        // variantAttributeNames and options appear in first-seen order without duplicates; a
        // repeated attribute name collapses into one entry.
        val namedAttributeValues = product.variantAttributeNames
                .map { it to mutableSetOf<String>() }
                .toMap(mutableMapOf<String, MutableSet<String>>())

        // Declared names for which at least one variant has a null or empty value.
        val unnamedAttributeNames = mutableSetOf<String>()
        var hasLowStockOptions = false

        for (variant in product.variants) {
            // Once a low-stock variant is found, the remaining variants skip the check and the
            // flag never resets.
            if (hasLowStockOptions.not()) {
                // The elvis binds before the comparison, so variants without stock support or with
                // untracked or unknown stock compare as Int.MAX_VALUE and count as low only if the
                // boundary is Int.MAX_VALUE. Example: with boundary 3, a tracked count of 2 sets
                // the flag and 4 does not.
                hasLowStockOptions = (variant as? SupportsStock)?.stock
                        ?.let { it as? ProductStock.Tracked }?.count
                        ?: Int.MAX_VALUE <= lowStockBoundary
            }

            // A variant without attribute support has no values, so every declared name becomes
            // unnamed because of it.
            val attributeTuples = (variant as? SupportsVariantAttributes)?.attributes ?: emptyMap()

            // Only declared names are looked up; attributes a variant has under other names are
            // ignored.
            namedAttributeValues.keys.forEach { namedAttributeName ->
                val namedAttributeValue = attributeTuples[namedAttributeName]

                if (namedAttributeValue.isNamedOption()) {
                    // The entry exists because the key comes from the map's own key set, and
                    // isNamedOption has already ruled out null.
                    namedAttributeValues[namedAttributeName]!!.add(namedAttributeValue!!)
                } else {
                    // A name can end up both with collected values and in this set, which gives it
                    // real options plus the unnamed label.
                    unnamedAttributeNames.add(namedAttributeName)
                }
            }
        }

        return ProductVariantsViewState(
                attributes = namedAttributeValues.entries
                        .mapIndexed { index, entry ->
                            val optionName = entry.key
                            // Copied to a list so the unnamed label can be inserted at the front.
                            val options = entry.value.toMutableList()

                            if (unnamedAttributeNames.contains(optionName)) {
                                // Requested with quantity 1, so the singular plural form is used.
                                options.add(0, stringResolver.getQuantityString(R.plurals.product_details_unnamed_options, 1))
                            }

                            // Example: attributes Size then Colour with a low-stock variant mark
                            // only Size; with no declared attribute names the list is empty and
                            // the flag appears nowhere.
                            ProductVariantAttributeViewState(
                                    name = optionName,
                                    options = options,
                                    isLowInStock = index == 0 && hasLowStockOptions
                            )
                        }
        )
    }

    /**
     * Null and the empty string count as missing; a whitespace-only value counts as a named
     * option.
     */
    private fun String?.isNamedOption(): Boolean = (this != null && this.isNotEmpty())
}
