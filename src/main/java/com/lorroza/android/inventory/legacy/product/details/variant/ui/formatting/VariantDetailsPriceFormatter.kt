/*
 * Turns a variant's price state into display text. The price is formatted as money and, when the
 * variant is on sale, inserted into the sale-price string resource; otherwise the plain formatted
 * amount is returned.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting

import android.content.Context

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.state.VariantItemPriceViewState
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.resourcesresolver.StringResolver

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class VariantDetailsPriceFormatter @Inject constructor(
    @ApplicationContext val context: Context,
    val moneyFormatter: MoneyNewFormatter,
    val stringResolver: StringResolver,
) {

    fun priceStringFor(state: VariantItemPriceViewState): String? {
        // A null price short-circuits the chain, so the result is null and no sale text is built.
        return state.price
            ?.let(moneyFormatter::format)
            ?.let {
                if (state.isOnSale) {
                    stringResolver.getString(R.string.product_details_variant_sale_price, it)
                } else {
                    it
                }
            }
    }

}
