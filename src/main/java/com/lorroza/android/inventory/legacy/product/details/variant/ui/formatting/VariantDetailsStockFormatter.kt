/*
 * Builds the stock amount shown for a variant as a single colored Spannable. The text is the
 * numeric stock when tracking is on, or an infinity literal string otherwise. The color is chosen
 * separately from the text: the red resource for low stock, and the theme's primary text color in
 * every other case.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.lorroza.android.commerce.common.resources.ColorResolver
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.inventory.util.getTextColorPrimary
import com.lorroza.android.resourcesresolver.StringResolver

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class VariantDetailsStockFormatter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val colorResolver: ColorResolver,
    private val stringResolver: StringResolver,
) {

    fun stockAmountSpannableFor(state: StockViewState): Spannable {
        return SpannableStringBuilder().let { builder ->
            val text =
                if (state.isTracked) {
                    state.stock.toString()
                } else {
                    stringResolver.getString(R.string.product_details_stock_infinity_literal)
                }
            val color =
                if (state.isLowInStock) {
                    colorResolver.getColor(R.color.lightest_red_300)
                } else {
                    context.getTextColorPrimary()
                }
            // append returns the builder itself, so let yields the finished Spannable, with the
            // span covering the whole text.
            builder.append(text, ForegroundColorSpan(color), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
