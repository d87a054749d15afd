package com.lorroza.android.inventory.util

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes

import com.lorroza.android.inventory.R

/**
 * Returns the color defined by [attrRes] from the [Context]'s theme.
 *
 * @param attrRes the attribute resource id to get the color from.
 */
fun Context.getThemeColor(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    // Passing true resolves references through to the final value, so data holds the color itself
    // rather than a resource id.
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}

fun Context.getTextColorPrimary(): Int = getColor(R.color.lightest_gray_100)

fun Context.getTextColorSecondary(): Int = getColor(R.color.lightest_gray_300)
