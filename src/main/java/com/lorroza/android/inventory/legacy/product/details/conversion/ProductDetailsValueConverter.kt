package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.ProductValueViewState
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.GiftCardProductVariant

import javax.inject.Inject

/**
 * Converts aspects of a gift card value to its view state model equivalent
 */
class ProductDetailsValueConverter @Inject constructor() {

    /**
     * Gets the gift card value view state for a variant
     */
    fun productValueViewStateFrom(variant: GiftCardProductVariant): ProductValueViewState {
        // A gift card value has no sale amount. The subtotal starts at zero in the variant price's
        // currency.
        return ProductValueViewState(
                zeroMoney = Money.zero(variant.price.currency),
                value = variant.price
        )
    }
}
