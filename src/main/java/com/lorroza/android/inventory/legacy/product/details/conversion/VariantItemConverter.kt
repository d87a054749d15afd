/*
 * Turns one product variant into the view state for a single variant row by asking three injected
 * converters for its name, price and stock. The public entry point chooses a path by the variant's
 * runtime subtype. Gift cards get only a name, while physical and service variants get all three
 * parts. The attribute order is passed on unchanged to the name converter.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.VariantItemViewState
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ServiceProductVariant
import javax.inject.Inject

class VariantItemConverter @Inject constructor(private val nameConverter: VariantItemNameConverter,
                                               private val priceConverter: VariantItemPriceConverter,
                                               private val stockConverter: VariantItemStockConverter) {

    /**
     * Any subtype other than the three listed reaches the else branch and throws, so a new variant
     * type needs its own branch here.
     */
    fun variantItemViewStateFrom(variant: ProductVariant, attributeOrder: List<String>) = when (variant){
        is GiftCardProductVariant -> giftCardViewStateFrom(variant)
        is PhysicalProductVariant -> physicalProductViewStateFrom(variant, attributeOrder)
        is ServiceProductVariant -> serviceProductViewStateFrom(variant, attributeOrder)
        else -> throw IllegalArgumentException("Unsupported variant $variant")
    }

    /**
     * The gift card's name label is its formatted price, and price and stock stay null, so the row
     * shows only that amount.
     */
    private fun giftCardViewStateFrom(variant: GiftCardProductVariant): VariantItemViewState {
        val nameViewState = nameConverter.variantItemNameViewStateFrom(variant)
        return VariantItemViewState(nameViewState, null, null)
    }

    /**
     * The physical and service paths differ only in which converter overloads they select, and the
     * smart-cast type decides this at compile time.
     */
    private fun physicalProductViewStateFrom(variant: PhysicalProductVariant, attributeOrder: List<String>): VariantItemViewState {
        val nameViewState = nameConverter.variantItemNameViewStateFrom(variant, attributeOrder)
        val priceViewState = priceConverter.variantItemPriceViewStateFrom(variant)
        val stockViewState = stockConverter.variantItemStockViewStateFrom(variant)
        return VariantItemViewState(nameViewState, priceViewState, stockViewState)
    }
    private fun serviceProductViewStateFrom(variant: ServiceProductVariant, attributeOrder: List<String>): VariantItemViewState {
        val nameViewState = nameConverter.variantItemNameViewStateFrom(variant, attributeOrder)
        val priceViewState = priceConverter.variantItemPriceViewStateFrom(variant)
        val stockViewState = stockConverter.variantItemStockViewStateFrom(variant)
        return VariantItemViewState(nameViewState, priceViewState, stockViewState)
    }

}
