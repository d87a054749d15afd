/*
 * Renders variant option names as one spannable string joined by a separator constant, with named
 * options in the primary text color and unnamed ones in the secondary color. Both public overloads
 * copy their options into a map keyed by option name, then share the private builder.
 */
package com.lorroza.android.commerce.product.variants.formatting

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.variants.VariantItemNameViewState
import com.lorroza.android.commerce.product.variants.VariantNameViewState
import com.lorroza.android.resolver.ColorResolver

import javax.inject.Inject

private const val NAME_SEPARATOR = "\u30FB"

class VariantDetailsNameFormatter @Inject constructor(private val colorResolver: ColorResolver) {

    fun nameSpannableFor(state: VariantItemNameViewState): Spannable {
        // mutableMapOf keeps insertion order, so option order survives. A repeated option name
        // keeps its first position but takes the flag of its last occurrence, and appears only
        // once in the text.
        val namesMap = mutableMapOf<String, Boolean>()
        state.variantOptions.forEach {
            namesMap[it.optionName] = it.isNamed
        }
        return nameSpannableFor(namesMap)
    }

    fun nameSpannableFor(state: VariantNameViewState): Spannable {
        val namesMap = mutableMapOf<String, Boolean>()
        state.variantOptions.forEach {
            namesMap[it.optionName] = it.isNamed
        }
        return nameSpannableFor(namesMap)
    }

    private fun nameSpannableFor(names: Map<String, Boolean>): Spannable =
        with(SpannableStringBuilder()) {
            val primaryColor = colorResolver.getColor(R.color.textColorPrimary)
            val secondaryColor = colorResolver.getColor(R.color.textColorSecondary)
            // The separator starts empty so it is appended only between entries; two options give
            // "A", separator, "B".
            var separator = ""
            names.forEach {
                append(separator)
                val color = if (it.value) primaryColor else secondaryColor
                append(it.key, ForegroundColorSpan(color), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                separator = NAME_SEPARATOR
            }
            this
        }
}
