/*
 * Resolves theme attributes and text colour resources to packed colour ints. The getter functions
 * expose the properties to Java under explicit names.
 */
package com.lorroza.android.commerce.util

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes

import com.lorroza.android.commerce.R

fun Context.getThemeColor(@AttrRes attrRes: Int): Int {
    val value = TypedValue()
    // Passing true follows attribute references, so data holds the final value rather than a
    // reference.
    theme.resolveAttribute(attrRes, value,true)
    return value.data
}

val Context.textColorPrimary: Int
    get() = getColor(R.color.textColorPrimary)

val Context.textColorSecondary: Int
    get() = getColor(R.color.textColorSecondary)

@JvmName("textColorPrimaryOf")
fun Context.getTextColorPrimary(): Int = textColorPrimary

@JvmName("textColorSecondaryOf")
fun Context.getTextColorSecondary(): Int = textColorSecondary
