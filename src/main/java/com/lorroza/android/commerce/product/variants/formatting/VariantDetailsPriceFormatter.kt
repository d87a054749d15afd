/*
 * Formats a price view state to a display string. It returns null when the state carries no price,
 * and wraps the formatted amount in the sale-price string resource when the variant is on sale.
 */
package com.lorroza.android.commerce.product.variants.formatting

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.MoneyNewFormatter
import com.lorroza.android.commerce.product.variants.VariantItemPriceViewState
import com.lorroza.android.resolver.StringResolver

import javax.inject.Inject

class VariantDetailsPriceFormatter @Inject constructor(
        val moneyFormatter: MoneyNewFormatter,
        val stringResolver: StringResolver
) {

    fun priceStringFor(state: VariantItemPriceViewState): String? {
        val formattedPrice = state.price?.let { moneyFormatter.format(it) }
        return formattedPrice?.let {
            if (state.isOnSale)
                stringResolver.getString(R.string.product_details_variant_sale_price, it) else it
        }
    }
}
