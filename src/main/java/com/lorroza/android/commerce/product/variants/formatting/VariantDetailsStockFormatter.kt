/*
 * Builds one colored spannable for a stock view state. Tracked stock shows the count and untracked
 * stock shows the infinity string resource. Low stock is drawn in the low-stock color instead of
 * the primary text color.
 */
package com.lorroza.android.commerce.product.variants.formatting

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.variants.VariantItemStockViewState
import com.lorroza.android.resolver.ColorResolver
import com.lorroza.android.resolver.StringResolver

import javax.inject.Inject

private val INFINITY_LITERAL_RES = R.string.product_details_stock_infinity_literal
private val LOW_STOCK_COLOR = R.color.red

class VariantDetailsStockFormatter @Inject constructor(
        private val colorResolver: ColorResolver,
        private val stringResolver: StringResolver
) {

    fun stockAmountSpannableFor(state: VariantItemStockViewState): Spannable =
        with(SpannableStringBuilder()) {
            val stockAmountString = if (state.isTracked)
                state.stock.toString()
            else
                stringResolver.getString(INFINITY_LITERAL_RES)
            // The color depends only on isLowInStock, which the stock converter sets only for
            // tracked stock.
            val stockColor = if (state.isLowInStock)
                LOW_STOCK_COLOR else R.color.textColorPrimary
            // SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either end of the span take
            // the same color.
            append(stockAmountString, ForegroundColorSpan(colorResolver.getColor(stockColor)),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
}
