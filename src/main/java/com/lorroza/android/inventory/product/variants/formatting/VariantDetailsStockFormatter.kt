/*
 * Builds the stock amount shown for a variant as one colored span. The text is the stock count
 * when stock is tracked and the infinity literal otherwise. The color is lightest_red_300 when the
 * state is low in stock and black otherwise, chosen apart from tracking.
 */
package com.lorroza.android.inventory.product.variants.formatting

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.resourcesresolver.ColorResolver
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject

class VariantDetailsStockFormatter @Inject constructor(
    private val colorResolver: ColorResolver,
    private val stringResolver: StringResolver
) {

    fun stockAmountSpannableFor(state: StockViewState): Spannable {
        return SpannableStringBuilder().run {

            // The when gives the text and the if gives the color; the infix to pairs them, and the
            // destructuring splits the Pair.
            val (amountString, foregroundColor) =
                    when {
                        state.isTracked -> state.stock.toString()

                        else -> stringResolver.getString(INFINITY_LITERAL_RES)
                    } to if (state.isLowInStock) colorResolver.getColor(R.color.lightest_red_300)
                    else colorResolver.getColor(R.color.black)

            append(
                    amountString,
                    ForegroundColorSpan(foregroundColor),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }
}
