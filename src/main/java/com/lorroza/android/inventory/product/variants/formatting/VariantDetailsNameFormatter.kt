/*
 * Builds the display text of a variant's options: each option name is colored by whether it is
 * named, and the names are joined by NAME_SEPARATOR. Both public overloads reduce their state to
 * an ordered map of name to isNamed and pass it to the private builder. Example: Size (named) and
 * Color (not named) give "Size・Color", with Size in lightest_gray_100 and Color in
 * lightest_gray_300. No options give empty text.
 */
package com.lorroza.android.inventory.product.variants.formatting

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.product.variants.VariantItemNameViewState
import com.lorroza.android.inventory.product.variants.VariantNameViewState
import com.lorroza.android.resourcesresolver.ColorResolver

import javax.inject.Inject

class VariantDetailsNameFormatter @Inject constructor(
    private val colorResolver: ColorResolver
) {

    fun nameSpannableFor(state: VariantItemNameViewState): Spannable {
        // toMap keeps the order of first appearance, so a repeated option name shows once, with
        // the flag of its last occurrence.
        val variantAttributeMap = state.variantOptions.map { it.optionName to it.isNamed }.toMap()
        return nameSpannableFor(variantAttributeMap)
    }

    fun nameSpannableFor(state: VariantNameViewState) : Spannable {
        val variantAttributeMap = state.variantOptions.map { it.optionName to it.isNamed }.toMap()
        return nameSpannableFor(variantAttributeMap)
    }

    private fun nameSpannableFor(variantAttributeMap: Map<String, Boolean>): Spannable {
        val baseName = colorResolver.getColor(R.color.lightest_gray_100)
        val optionalName = colorResolver.getColor(R.color.lightest_gray_300)
        return SpannableStringBuilder().apply {
            var separator = ""
            variantAttributeMap.forEach { entry ->
                append(separator)
                val span = ForegroundColorSpan(
                    if (entry.value)
                        baseName
                    else
                        optionalName
                )
                // The exclusive end stops the separator appended on the next pass from taking this
                // name's color.
                append(entry.key, span, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                separator = NAME_SEPARATOR
            }
        }
    }
}
