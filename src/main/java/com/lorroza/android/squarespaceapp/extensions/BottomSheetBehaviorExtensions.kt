/*
 * Looks up the BottomSheetBehavior attached to a view through its CoordinatorLayout params and can
 * style it from a style resource. asBottomSheet validates and casts, then configure reads the
 * BottomSheet styleable and applies the corner outline to the view and the peek offset to the
 * behavior.
 */
package com.lorroza.android.squarespaceapp.extensions

import android.content.res.TypedArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.views.RadiusOutlineProvider

/**
 * Throws IllegalArgumentException if the view is not in a CoordinatorLayout or its behavior is not
 * a T; with a null style the behavior comes back untouched.
 */
inline fun <reified T : BottomSheetBehavior<*>> View.asBottomSheet(style: Int? = null): T {
    val params = layoutParams as? CoordinatorLayout.LayoutParams
        ?: throw IllegalArgumentException("The view is not a child of ${CoordinatorLayout::class.name}")
    val behavior = params.behavior as? T
        ?: throw IllegalArgumentException("The view is not associated with ${T::class.name}")
    if (style != null) {
        behavior.configure(this, style)
    }
    return behavior
}

// Index 0 of R.styleable.BottomSheet holds the corner radius
private fun View.applyOutlineProvider(
    array: TypedArray
) {
    val radius = array.getDimension(
        0,
        0f
    )
    if (radius > 0) {
        outlineProvider = RadiusOutlineProvider(radius)
        clipToOutline = true
    }
}

// Index 1 of R.styleable.BottomSheet holds the peek height offset
private fun BottomSheetBehavior<*>.applyPeekHeightOffset(array: TypedArray) {
    val peekHeightOffset = array.getDimensionPixelSize(
        1,
        0
    )
    // The offset adds to the current peek height, so configuring twice adds it twice; e.g. a peek
    // of 100 px and an offset of 24 px give 124.
    this.peekHeight += peekHeightOffset
}

fun <T : View> BottomSheetBehavior<*>.configure(view: T, style: Int) {
    view.context.obtainStyledAttributes(
        style,
        R.styleable.BottomSheet
    ).apply {
        view.applyOutlineProvider(this)
        this@configure.applyPeekHeightOffset(this)
        recycle()
    }
}
