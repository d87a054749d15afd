/*
 * Copies a physical or service variant's regular price, sale price and sale flag into the price
 * view state.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion

import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantPriceViewState
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ServiceProductVariant

import javax.inject.Inject

class VariantDetailsPriceConverter @Inject constructor() {

    /**
     * Both public overloads feed the same three fields into one private builder.
     */
    fun variantPriceViewStateFrom(variant: PhysicalProductVariant): VariantPriceViewState =
            variantPriceViewStateFrom(variant.price, variant.salePrice, variant.isOnSale)

    fun variantPriceViewStateFrom(variant: ServiceProductVariant): VariantPriceViewState =
            variantPriceViewStateFrom(variant.price, variant.salePrice, variant.isOnSale)

    /**
     * The zero amount uses the regular price's currency, and the sale price is passed through
     * whether or not isOnSale is set.
     */
    private fun variantPriceViewStateFrom(regularPrice: Money, salePrice: Money, isOnSale: Boolean): VariantPriceViewState =
            VariantPriceViewState(
                    zeroMoney = Money.zero(regularPrice.currency),
                    regularPrice = regularPrice,
                    salePrice = salePrice,
                    isOnSale = isOnSale
            )
}
