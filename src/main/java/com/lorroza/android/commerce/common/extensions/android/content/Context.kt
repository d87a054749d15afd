/*
 * Reads colours from the context's current theme. The text-colour functions and their property
 * forms all go through getThemeColor, which resolves the attribute and returns the raw data of the
 * result.
 */
package com.lorroza.android.commerce.common.extensions.android.content

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

internal fun Context.getThemeColor(@AttrRes attrRes: Int): Int =
        TypedValue().let { tv ->
            theme.resolveAttribute(attrRes, tv, true)
            // The data word is returned unchecked; if resolveAttribute fails, this is the
            // TypedValue's initial 0.
            tv.data
        }

internal fun Context.getTextColorPrimary() =
        getThemeColor(android.R.attr.textColorPrimary)

internal fun Context.getTextColorSecondary() =
        getThemeColor(android.R.attr.textColorSecondary)

/**
 * Without a distinct JVM name, this getter would clash with the getTextColorPrimary function
 * above.
 */
@get:JvmName("textColorPrimaryOf")
internal val Context.textColorPrimary: Int
    get() = getTextColorPrimary()

@get:JvmName("textColorSecondaryOf")
internal val Context.textColorSecondary: Int
    get() = getTextColorSecondary()
