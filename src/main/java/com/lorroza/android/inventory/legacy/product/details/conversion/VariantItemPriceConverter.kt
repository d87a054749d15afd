/*
 * Chooses the price shown for a physical or service variant row. It is the sale price when the
 * variant is on sale and the regular price otherwise, and the on-sale flag is kept so the view can
 * mark it.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.VariantItemPriceViewState
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ServiceProductVariant
import javax.inject.Inject

class VariantItemPriceConverter @Inject constructor() {

    fun variantItemPriceViewStateFrom(variant: PhysicalProductVariant) = variantItemPriceViewStateFrom(variant.price, variant.salePrice, variant.isOnSale)

    fun variantItemPriceViewStateFrom(variant: ServiceProductVariant) = variantItemPriceViewStateFrom(variant.price, variant.salePrice, variant.isOnSale)

    /**
     * Only the flag decides which price is used, so the sale price is shown even if it is higher
     * than the regular price.
     */
    private fun variantItemPriceViewStateFrom(regularPrice: Money, salePrice: Money, isOnSale: Boolean): VariantItemPriceViewState {
        val value = if (isOnSale) salePrice else regularPrice
        return VariantItemPriceViewState(value, isOnSale)
    }
}
