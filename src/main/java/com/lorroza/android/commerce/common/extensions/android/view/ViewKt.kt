package com.lorroza.android.commerce.common.extensions.android.view

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Kotlin extension for simple [View.getVisibility] checks
 * It works really well with the Kotlin apply {} workflow and lets the viewTree be defined statically as such:
 * viewId.apply {
 *     visible = true
 *     visible = false  <- works fine
 * }
 */
var View.visible
    /**
     * Reads false for both INVISIBLE and GONE.
     */
    inline get() = visibility == View.VISIBLE
    inline set(value) {
        // False maps to GONE, not INVISIBLE, so a hidden view takes no layout space.
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** Run a block when a view is laid out, only execute the block once */
inline fun View.doOnLayout(crossinline action: (view: View) -> Unit) {
    // Runs at once only if the view is laid out with no layout pending. Otherwise it waits for the
    // next layout pass.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself before running the action, so it fires once even if
                // the action triggers another layout.
                view.removeOnLayoutChangeListener(this)
                action(view)
            }
        })
    }
}

/** Run a block when a view will be laid out, only execute the block once */
inline fun View.doOnNextLayout(crossinline action: (view: View) -> Unit) {
    // Unlike doOnLayout, this always waits for the next layout, even if the view is already laid
    // out.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            action(view)
        }
    })
}

/** Apply attributes from xml/code to a view.*/
inline fun View.applyAttributes(
    set: AttributeSet?,
    attrs: IntArray,
    defStyleAttr: Int,
    applyFunc: (typedArray: TypedArray) -> Unit
) {
    // A defStyleRes of 0 means no fallback style resource is applied.
    val typedArray = context.theme.obtainStyledAttributes(set, attrs, defStyleAttr, 0)
    applyFunc(typedArray)
    // The array is recycled right after applyFunc, so applyFunc must not keep it. If applyFunc
    // throws, it is not recycled.
    typedArray.recycle()
}
