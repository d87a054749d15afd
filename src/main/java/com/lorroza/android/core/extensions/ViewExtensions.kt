package com.lorroza.android.core.extensions

import android.content.res.TypedArray
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.StyleableRes

/**
 * Reads the view's styled attributes in [block], recycling the TypedArray afterwards.
 */
fun View.applyAttributes(
    attrs: AttributeSet?,
    @StyleableRes styleable: IntArray,
    defStyleAttr: Int = 0,
    block: TypedArray.() -> Unit
) {
    val typedArray = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0)
    try {
        typedArray.block()
    } finally {
        typedArray.recycle()
    }
}

/**
 * Runs [action] now when called on the main thread, otherwise posts it to the view's thread.
 */
fun View.postImmediate(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        post(action)
    }
}

fun View.getDimension(@DimenRes id: Int): Float = resources.getDimension(id)
