/*
 * Builds a price view state for physical and service variants; both overloads pass price, sale
 * price and sale flag to one private helper that picks which price to show.
 */
package com.lorroza.android.commerce.product.variants.converters

import com.lorroza.android.commerce.product.variants.VariantItemPriceViewState
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ServiceProductVariant

import javax.inject.Inject

class VariantItemPriceConverter @Inject constructor() {

    fun variantItemPriceViewStateFrom(variant: PhysicalProductVariant): VariantItemPriceViewState {
        return variantItemPriceViewStateFrom(variant.price, variant.salePrice, variant.isOnSale)
    }

    fun variantItemPriceViewStateFrom(variant: ServiceProductVariant): VariantItemPriceViewState {
        return variantItemPriceViewStateFrom(variant.price, variant.salePrice, variant.isOnSale)
    }

    private fun variantItemPriceViewStateFrom(regularPrice: Money?, salePrice: Money?,
                                              isOnSale: Boolean): VariantItemPriceViewState {
        // When isOnSale is true the sale price is used even if it is null, so the state can carry
        // a null price. Otherwise the regular price is used, which may also be null.
        val price = if (isOnSale) salePrice else regularPrice
        return VariantItemPriceViewState(price, isOnSale)
    }
}
