/*
 * A FrameLayout used as a stack whose top is child 0. push inserts full-size views at index 0 and
 * hides the previous top, and pop removes the top and reveals the one beneath. Only the top is
 * meant to be visible, and stackSize is re-read from childCount after push, pop and remove.
 */
package com.lorroza.reactnative.navigation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children

open class StackLayout<T : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A single MATCH_PARENT instance is reused for every pushed child.
         */
        private val CHILD_LAYOUT_PARAMS = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    internal open var stackSize: Int = 0

    // The top of the stack is the child at index 0
    @Suppress("UNCHECKED_CAST")
    open val firstOrNull: T?
        get() {
            if (size() <= 0) return null
            return getChildAt(0) as T?
        }

    open fun push(view: T): T {
        // The old top is hidden first; the new view keeps whatever visibility it already has.
        firstOrNull?.visibility = GONE
        super.addView(view, 0, CHILD_LAYOUT_PARAMS)
        stackSize = size()
        return view
    }

    open fun pop(): T? {
        val topView = firstOrNull ?: return null
        topView.visibility = GONE
        removeView(topView)

        // After the removal, the former second view is child 0 and is shown.
        firstOrNull?.also { bottom ->
            bottom.visibility = VISIBLE
        }

        stackSize = size()
        return topView
    }

    open fun remove(view: T) {
        // A view that is not a child of this layout is ignored, and nothing changes.
        val res = children.find { it == view }

        if (res != null) {
            removeView(res)
            // Only removing a visible view reveals the new top. For example, with A visible at
            // index 0 and B hidden, remove(A) shows B, while remove(B) leaves A as it is.
            if (res.visibility == VISIBLE) {
                firstOrNull?.visibility = res.visibility
            }

            stackSize = size()
        }
    }

    fun peek(): T? = firstOrNull

    fun clear() {
        if (size() > 0) {
            removeAllViews()
        }
    }

    private fun size(): Int {
        return childCount
    }
}
