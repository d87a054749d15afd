/*
 * Renders a variant's option names as one colored Spannable. Both public overloads reduce their
 * view state's options to an ordered name-to-isNamed map and pass it to the private builder, which
 * appends each name with a color span and puts the separator between names. Because the map is
 * keyed by name, options that share a name collapse into one entry whose flag comes from the last
 * such option.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.state.VariantItemNameViewState
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantNameViewState

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

private const val NAME_SEPARATOR = "・"

class VariantDetailsNameFormatter @Inject constructor(
    @ApplicationContext val context: Context,
) {

    fun nameSpannableFor(state: VariantItemNameViewState): Spannable {
        return state.variantOptions.map {
            it.optionName to it.isNamed
        }.toMap().let {
            nameSpannableFor(it)
        }
    }

    fun nameSpannableFor(state: VariantNameViewState): Spannable {
        return state.variantOptions.map {
            it.optionName to it.isNamed
        }.toMap().let {
            nameSpannableFor(it)
        }
    }

    private fun nameSpannableFor(optionNames: Map<String, Boolean>): Spannable {
        val primarySpanColor = context.getColor(R.color.lightest_gray_100)
        val disabledSpanColor = context.getColor(R.color.lightest_gray_300)
        return SpannableStringBuilder().apply {
            // Empty for the first name, so the text has no leading separator: options A (named)
            // and B (unnamed) give "A・B", with A in primarySpanColor and B in disabledSpanColor.
            var separator = ""
            optionNames.forEach {
                append(separator)
                val color = when (it.value) {
                    true -> primarySpanColor
                    false -> disabledSpanColor
                }
                val span = ForegroundColorSpan(color)
                append(it.key, span, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                separator = NAME_SEPARATOR
            }
        }
    }

}
