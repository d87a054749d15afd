/*
 * Reduces a physical or service variant's pricing to the single price to show and whether that
 * price is a sale price; both variant types feed the same private helper.
 */
package com.lorroza.android.inventory.product.variants.converters

import com.lorroza.android.inventory.product.variants.VariantItemPriceViewState
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ServiceProductVariant
import javax.inject.Inject

/**
 * Converts a variant to its respective state.
 */
class VariantItemPriceConverter @Inject constructor() {

    fun variantItemPriceViewStateFrom(variant: PhysicalProductVariant): VariantItemPriceViewState =
            variantItemPriceViewStateFrom(
                    regularPrice = variant.price,
                    salePrice = variant.salePrice,
                    isOnSale = variant.isOnSale
            )

    fun variantItemPriceViewStateFrom(variant: ServiceProductVariant): VariantItemPriceViewState =
            variantItemPriceViewStateFrom(
                    regularPrice = variant.price,
                    salePrice = variant.salePrice,
                    isOnSale = variant.isOnSale
            )

    /**
     * The sale price replaces the regular price only when isOnSale is set, so a variant priced 20
     * with a sale price of 15 shows 15 while on sale and 20 otherwise.
     */
    private fun variantItemPriceViewStateFrom(regularPrice: Money, salePrice: Money, isOnSale: Boolean): VariantItemPriceViewState =
            VariantItemPriceViewState(
                    price = if (isOnSale) salePrice else regularPrice,
                    isOnSale = isOnSale
            )
}
