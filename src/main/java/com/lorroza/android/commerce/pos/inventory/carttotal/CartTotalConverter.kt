/*
 * Builds the cart-total display model from a priced cart: the formatted grand total, the tax flag
 * used as visibility, a summed item count and the click callback.
 */
package com.lorroza.android.commerce.pos.inventory.carttotal

import com.lorroza.android.commerce.pos.price.PricedCart
import com.lorroza.android.commerce.pos.price.PricedItem
import com.lorroza.android.money.MoneyNewFormatter

import javax.inject.Inject

class CartTotalConverter @Inject constructor(
    val moneyFormatter: MoneyNewFormatter
) {

    fun convertCartTotals(
        pricedCart: PricedCart,
        hasTaxesForSelectedLocation: Boolean,
        onClick: () -> Unit
    ): CartTotalRenderable {
        return CartTotalRenderable(
            grandTotal = moneyFormatter.format(pricedCart.cartTotals.grandTotal),
            taxIncludedVisible = hasTaxesForSelectedLocation,
            itemCount = pricedCart.pricedItems.sumBy {
                // Each custom sale counts 1, each product counts its quantity and each error
                // counts 0, so one custom sale plus a product of quantity 3 gives 4.
                when (it) {
                    is PricedItem.CustomSale -> 1
                    is PricedItem.Product -> it.quantity
                    is PricedItem.Error -> 0
                }
            }
        ).apply { this.onClick = onClick }
    }
}
