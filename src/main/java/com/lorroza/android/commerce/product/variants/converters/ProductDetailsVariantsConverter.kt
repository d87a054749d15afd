/*
 * Builds the attribute summary for a product's details screen from a product with variants.
 * productVariantsViewStateFrom picks a path by product type. Gift cards become one attribute that
 * lists each variant's formatted price. Physical and service products get one attribute per
 * declared attribute name, in declared order, with each value listed once in the order first seen.
 * An attribute that any variant leaves blank also gets a localized "unnamed" entry at its front,
 * and only the first attribute carries the low-stock flag.
 */
package com.lorroza.android.commerce.product.variants.converters

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.MoneyNewFormatter
import com.lorroza.android.commerce.ui.view.ProductVariantAttributeDetailsViewState
import com.lorroza.android.commerce.ui.view.ProductVariantDetailsViewState
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.SupportsStock
import com.lorroza.android.products.model.SupportsVariantAttributes
import com.lorroza.android.resolver.StringResolver

/**
 * lowStockBoundary is inclusive: with a boundary of 5, a tracked count of exactly 5 already counts
 * as low stock.
 */
class ProductDetailsVariantsConverter(
    private val lowStockBoundary: Int,
    private val moneyFormatter: MoneyNewFormatter,
    private val stringResolver: StringResolver
) {
    companion object {
        private val VALUE_ATTRIBUTE_NAME = R.string.product_details_variant_value_attribute_name
        private val UNNAMED_OPTIONS_LITERAL = R.plurals.product_details_unnamed_options
    }

    fun productVariantsViewStateFrom(product: ProductWithVariants): ProductVariantDetailsViewState {
        // Any other ProductWithVariants subtype ends in IllegalArgumentException.
        return when (product) {
            is GiftCardProduct -> giftCardViewStateFrom(product)
            is PhysicalProduct, is ServiceProduct -> productVariantViewStateFrom(product)
            else -> throw IllegalArgumentException("Unsupported product $product")
        }
    }

    private fun giftCardViewStateFrom(product: GiftCardProduct): ProductVariantDetailsViewState {
        // There is one formatted value per variant, in variant order, so equal prices show up
        // twice, unlike the set-based path below.
        val values = product.variants.map { moneyFormatter.format(it.price) }

        // The third argument is fixed to false, so gift cards never show the low-stock flag.
        val attribute = ProductVariantAttributeDetailsViewState(
                stringResolver.getString(VALUE_ATTRIBUTE_NAME),
                values,
                false
        )

        return ProductVariantDetailsViewState(listOf(attribute))
    }

    private fun productVariantViewStateFrom(product: ProductWithVariants): ProductVariantDetailsViewState {
        // Linked collections keep attribute names in declared order and values in first-seen
        // order, and they drop repeated values.
        val attributeValues = LinkedHashMap<String, LinkedHashSet<String>>()
        val unnamedAttributes = LinkedHashSet<String>()

        // Only declared names are seeded, so keys a variant carries outside variantAttributeNames
        // are ignored.
        product.variantAttributeNames.forEach {
            attributeValues[it] = LinkedHashSet()
        }

        var isLowStock = false
        product.variants.forEach { variant ->
            if (!isLowStock) {
                // Untracked stock, or a variant without stock support, becomes Int.MAX_VALUE and
                // so stays above any smaller boundary. With a boundary of 3 and counts 10 then 2,
                // the flag turns true on the second variant, and later variants skip the check.
                val stockCount = (variant as? SupportsStock)?.stock?.let { it as? ProductStock.Tracked }?.count ?: Int.MAX_VALUE
                isLowStock = stockCount <= lowStockBoundary
            }

            // Attributes a variant leaves missing or empty are listed as unnamed options
            val attributes = (variant as? SupportsVariantAttributes)?.attributes ?: emptyMap()
            attributeValues.keys.forEach { attributeName ->
                val attributeValue = attributes[attributeName]
                // The !! holds because every key was seeded above. With names Size and Color, a
                // variant with {Size=M} adds M to Size and marks Color as unnamed.
                if (!attributeValue.isNullOrEmpty()) attributeValues[attributeName]!!.add(attributeValue) else unnamedAttributes.add(attributeName)
            }
        }

        val attributes = attributeValues.entries.mapIndexed { index, attributeEntry ->
            val attributeName = attributeEntry.key
            val attributeValues = attributeEntry.value.toMutableList()

            // The unnamed entry is added once per attribute, always with quantity 1, however many
            // variants lack a value.
            if (unnamedAttributes.contains(attributeName)) {
                // Add unnamed attribute to the top of the list
                attributeValues.add(0, stringResolver.getQuantityString(UNNAMED_OPTIONS_LITERAL, 1))
            }
            // The flag goes only on index 0. If no attribute names are declared, the result is
            // empty and the low-stock state is lost.
            listOf(ProductVariantAttributeDetailsViewState(attributeName, attributeValues, index == 0 && isLowStock))
        }

        // Each attribute was wrapped in a single-item list, so flattening simply gives one entry
        // per attribute.
        return ProductVariantDetailsViewState(attributes.flatten())
    }
}
