package com.lorroza.reactnative.navigation

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat

/**
 * The TypedArray is recycled right after applyFunc, so applyFunc must not keep a reference to it.
 */
fun View.applyAttributes(set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, applyFunc: TypedArray.() -> Unit) {
    context.theme.obtainStyledAttributes(
            set, attrs, defStyleAttr, 0
    ).apply {
        applyFunc(this)
        recycle()
    }
}

fun View.applyAttribute(attr: Int, applyFunc: TypedArray.() -> Unit) {
    context.theme.obtainStyledAttributes( intArrayOf(attr)).apply {
        applyFunc(this)
        recycle()
    }
}

/**
 * Resolves a style resource at index, then reads its fontFamily. Returns null if either is unset.
 */
fun TypedArray.getResourceAsFont(index: Int, context: Context): Typeface? {
    var tf: Typeface? = null
    val tfId = this.getResourceIdOrNull(index)
    tfId?.let { context.theme.obtainStyledAttributes(it, R.styleable.RnCollapsingToolbarLayout) }
            ?.apply {
                getResourceIdOrNull(R.styleable.RnCollapsingToolbarLayout_android_fontFamily)?.let { fontId ->
                    tf = ResourcesCompat.getFont(context, fontId)
                }
            }?.recycle()
    return tf
}

fun TypedArray.getResourceIdOrNull(index: Int): Int? {
    this.getResourceId(index, -1).also {
        // getResourceId returns the -1 fallback when the attribute is unset; that becomes null.
        return if (it < 0) null else it
    }
}

/**
 * Force view measure and layout.
 *
 * As the [ReactShadowNode]s are not part of the native view hierarchy, the default measure and layout methods which will initiate a layout request on its parent, which
 * is not created in React Native's scenarios.
 *
 * With this method, we bypass the parent request layout and force the self view to layout with the new set measurements.
 */
fun View.measureAndLayout() {
    // EXACTLY specs reuse the current width and height, so the view keeps its size while its
    // children are measured again.
    measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    /*
     * As the [ReactShadowNode]s are not part of the native view hierarchy,
     * the default layout request will initiate a layout request on its parent,
     * which is not created in React Native's scenarios.
     *
     * With this method, we bypass the parent request layout and force the self view to layout.
     */
    layout(left, top, right, bottom)
}
