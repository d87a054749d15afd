package com.lorroza.android.inventory.legacy.product.details.variant.conversion

import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantValueViewState
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.GiftCardProductVariant

import javax.inject.Inject

class VariantDetailsValueConverter @Inject constructor() {

    /**
     * The gift card's value is its variant price. The zero amount is in that price's currency.
     */
    fun variantValueViewStateFrom(variant: GiftCardProductVariant): VariantValueViewState =
            VariantValueViewState(
                    zeroMoney = Money.zero(variant.price.currency),
                    value = variant.price
            )
}
