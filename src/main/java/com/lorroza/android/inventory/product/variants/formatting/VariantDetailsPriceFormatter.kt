/*
 * Formats a variant's price for display: a null price gives null, and otherwise the money
 * formatter's text is returned, wrapped in the sale-price string when the variant is on sale.
 */
package com.lorroza.android.inventory.product.variants.formatting

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.product.variants.VariantItemPriceViewState
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject

class VariantDetailsPriceFormatter @Inject constructor(
    val moneyFormatter: MoneyNewFormatter,
    val stringResolver: StringResolver
) {

    fun priceStringFor(state: VariantItemPriceViewState) : String? {
        val price = state.price?.let { moneyFormatter.format(it) }
        return price?.let {
            if (state.isOnSale) {
                // The formatted price is the format argument of the sale string resource.
                stringResolver.getString(R.string.product_details_variant_sale_price, it)
            } else {
                it
            }
        }
    }
}
