/*
 * Turns one product variant into a list-row state made of name, price and stock parts, delegating
 * each part to its own converter. The variant's concrete type picks the path: gift cards get only
 * a name built from their price, while physical and service variants get all three parts, with
 * names arranged by the given attribute order. Any other variant type throws
 * IllegalArgumentException.
 */
package com.lorroza.android.inventory.product.variants.converters

import com.lorroza.android.inventory.product.variants.VariantItemViewState
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ServiceProductVariant
import javax.inject.Inject

/**
 * Converts product variants to their respective state.
 */
class VariantItemConverter @Inject constructor(
        private val nameConverter: VariantItemNameConverter,
        private val priceConverter: VariantItemPriceConverter,
        private val stockConverter: VariantItemStockConverter
) {

    /**
     * attributeOrder is the product's list of attribute names; it is ignored for gift cards.
     */
    fun variantItemViewStateFrom(variant: ProductVariant, attributeOrder: List<String>): VariantItemViewState =
            when (variant) {
                is GiftCardProductVariant -> giftCardViewStateFrom(variant)
                is PhysicalProductVariant -> physicalProductViewStateFrom(variant, attributeOrder)
                is ServiceProductVariant -> serviceProductViewStateFrom(variant, attributeOrder)
                else -> throw IllegalArgumentException("Unsupported variant $variant")
            }

    /**
     * Price and stock stay null because the gift card's name already shows its price and no stock
     * is read from the variant.
     */
    private fun giftCardViewStateFrom(variant: GiftCardProductVariant) =
            VariantItemViewState(
                    nameState = nameConverter.variantItemNameViewStateFrom(variant),
                    priceState = null,
                    stockState = null
            )

    /**
     * Physical and service variants follow the same steps, but each type needs its own overload on
     * every delegate converter.
     */
    private fun physicalProductViewStateFrom(variant: PhysicalProductVariant, attributeOrder: List<String>) =
            VariantItemViewState(
                    nameState = nameConverter.variantItemNameViewStateFrom(variant, attributeOrder),
                    priceState = priceConverter.variantItemPriceViewStateFrom(variant),
                    stockState = stockConverter.variantItemStockViewStateFrom(variant)
            )

    private fun serviceProductViewStateFrom(variant: ServiceProductVariant, attributeOrder: List<String>) =
            VariantItemViewState(
                    nameState = nameConverter.variantItemNameViewStateFrom(variant, attributeOrder),
                    priceState = priceConverter.variantItemPriceViewStateFrom(variant),
                    stockState = stockConverter.variantItemStockViewStateFrom(variant)
            )
}
