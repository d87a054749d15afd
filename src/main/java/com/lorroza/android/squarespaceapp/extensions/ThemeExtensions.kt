/*
 * Resolves one theme color attribute, returning the default (magenta unless given) when unset, and
 * recycles the styled attributes afterwards.
 */
package com.lorroza.android.squarespaceapp.extensions

import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes

fun Context.resolveThemeColor(@AttrRes resId: Int, defaultColor: Int = Color.MAGENTA): Int {
    val attributes = obtainStyledAttributes(intArrayOf(resId))
    val color = attributes.getColor(0, defaultColor)
    attributes.recycle()
    return color
}
