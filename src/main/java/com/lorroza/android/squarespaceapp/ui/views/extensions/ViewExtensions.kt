/*
 * Two View helpers: one reads styled attributes from the view's theme and recycles the TypedArray
 * after the block runs; the other runs an action at once on the main thread or posts it.
 */
package com.lorroza.android.squarespaceapp.ui.views.extensions

import android.content.res.TypedArray
import android.os.Looper
import android.util.AttributeSet
import android.view.View

inline fun View.applyAttributes(
    set: AttributeSet?,
    attrs: IntArray,
    defStyleAttr: Int,
    applyFunc: TypedArray.() -> Unit
) {
    context.theme.obtainStyledAttributes(set, attrs, defStyleAttr, 0).apply {
        applyFunc()
        recycle()
    }
}

fun View.postImmediate(action: () -> Unit): Boolean {
    val currentThread = Thread.currentThread()
    return if (currentThread.isMainThread()) {
        action()
        true
    } else {
        // Off the main thread the result is what post returns, so false means the action was not
        // queued.
        post { action() }
    }
}

private fun Thread.isMainThread(): Boolean = Looper.getMainLooper().thread == this
