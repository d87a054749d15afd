/*
 * Applies the bundled clarkson_book font to text views; getDefaultTypeface asserts non-null, so a
 * missing font throws NullPointerException.
 */
package com.lorroza.android.analytics.ui.extensions

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.lorroza.android.analytics.R

fun TextView.applyTypeface() {
    typeface = context.getDefaultTypeface()
}


fun Context.getDefaultTypeface(): Typeface = ResourcesCompat.getFont(this, R.font.clarkson_book)!!
