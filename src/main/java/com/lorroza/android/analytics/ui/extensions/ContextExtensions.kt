/*
 * Context helpers that read drawables, colours, dimensions and theme attributes, returning the raw
 * values callers need.
 */
package com.lorroza.android.analytics.ui.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.lorroza.android.analytics.R

fun Context.getBitmap(@DrawableRes drawableResId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, drawableResId)
    // Only bitmap and vector drawables are handled, vector ones rasterised at intrinsic size; any
    // other type, including a null result, throws IllegalArgumentException.
    return when (drawable) {
        is BitmapDrawable -> drawable.bitmap
        is VectorDrawable -> drawable.bitmap
        else -> throw IllegalArgumentException("Unsupported drawable type $drawable")
    }
}

@ColorInt
fun Context.getColorCompat(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.getDimension(@DimenRes resId: Int): Float {
    return this.resources.getDimension(resId)
}

/**
 * Resolves the theme's selectableItemBackground attribute to a drawable resource id through
 * getResId.
 */
@get:DrawableRes
val Context.selectableItemBackgroundResource: Int
    get() = this.getResId(R.attr.selectableItemBackground)

@DrawableRes
fun Context.getResId(@AttrRes attribute: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows attribute references, so resourceId names the final resource rather
    // than an intermediate reference.
    this.theme.resolveAttribute(attribute, typedValue, true)
    return typedValue.resourceId
}

@ColorInt
fun Context.getThemeColor(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(attrRes, typedValue, true)
    // data is read as a packed colour, which holds when the attribute resolves to a colour value.
    return typedValue.data
}
