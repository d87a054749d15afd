/*
 * Maps one product variant to a view state of name, price and stock, choosing the path by concrete
 * variant type. Physical and service variants get all three parts, and their name is built with
 * the given attribute order. Gift card variants get only a name, built without the order, and null
 * price and stock. The injected part converters do the per-field work.
 */
package com.lorroza.android.commerce.product.variants.converters

import com.lorroza.android.commerce.product.variants.VariantItemViewState
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ServiceProductVariant

import javax.inject.Inject

class VariantItemConverter
@Inject constructor(private val nameConverter: VariantItemNameConverter,
                    private val priceConverter: VariantItemPriceConverter,
                    private val stockConverter: VariantItemStockConverter) {

    /**
     * Converts a [ProductVariant] to a [VariantItemViewState].
     *
     * @param variant the source value
     * @param attributeOrder the attribute order, specifying the position for each value in name.
     */
    fun variantItemViewStateFrom(variant: ProductVariant, attributeOrder: List<String>): VariantItemViewState {
        // Any other ProductVariant subtype ends in IllegalArgumentException.
        return when (variant) {
            is GiftCardProductVariant -> giftCardViewStateFrom(variant)
            is PhysicalProductVariant -> physicalProductViewStateFrom(variant, attributeOrder)
            is ServiceProductVariant -> serviceProductViewStateFrom(variant, attributeOrder)
            else -> throw IllegalArgumentException("Unsupported variant $variant")
        }
    }

    private fun giftCardViewStateFrom(variant: GiftCardProductVariant): VariantItemViewState {
        // attributeOrder is not passed for gift cards. The two nulls leave price and stock empty
        // further down.
        return VariantItemViewState(nameConverter.variantItemNameViewStateFrom(variant),
                null,
                null)
    }

    private fun physicalProductViewStateFrom(variant: PhysicalProductVariant, attributeOrder: List<String>): VariantItemViewState {
        return VariantItemViewState(nameConverter.variantItemNameViewStateFrom(variant, attributeOrder),
                priceConverter.variantItemPriceViewStateFrom(variant),
                stockConverter.variantItemStockViewStateFrom(variant))
    }

    // This assembles the same three parts as the physical path, with the converters called on the
    // service variant type.
    private fun serviceProductViewStateFrom(variant: ServiceProductVariant, attributeOrder: List<String>): VariantItemViewState {
        return VariantItemViewState(nameConverter.variantItemNameViewStateFrom(variant, attributeOrder),
                priceConverter.variantItemPriceViewStateFrom(variant),
                stockConverter.variantItemStockViewStateFrom(variant))
    }
}
