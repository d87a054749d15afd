/*
 * Material bottom sheet behavior that can set its peek height as a fraction of the parent's
 * height, taken from XML or from code, and that ignores nested scrolls and flings. The fraction is
 * applied on each layout. The laid-out child is held so that a new fraction can trigger a
 * relayout. Callbacks are wrapped so that sliding pads the sheet and a collapse after a drag
 * relayouts once.
 */
package com.lorroza.android.squarespaceapp.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorroza.android.squarespaceapp.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Variation of [BottomSheetBehavior] that handles support
 * of theming and styling.
 */
open class ThemedBottomSheetBehavior<T : View> constructor(
    context: Context,
    attributeSet: AttributeSet
) : BottomSheetBehavior<T>(context, attributeSet) {
    private var childReference: WeakReference<T>? = null

    /**
     * Represents the percentage height of the parent bottom sheet container
     * that should be used as the initial [peekHeight]. Setting this value
     * to a non-null value results in this [ThemedBottomSheetBehavior] superseding
     * the [peekHeight] value set at initialization.
     */
    var peekHeightPercentage: Float? = null
        set(value) {
            field = value
            // Only a child that has already been laid out is relaid out; before then,
            // onLayoutChild picks up the new value anyway.
            childReference?.get()?.takeIf { it.isLaidOut }?.requestLayout()
        }

    init {
        context.obtainStyledAttributes(
            attributeSet, R.styleable.ThemedBottomSheetBehavior
        ).apply {
            // Reads index 0 with a default of -1. A missing value, or one outside 0 to 1 such as
            // 1.5, leaves the fraction null, so the ordinary peekHeight applies.
            peekHeightPercentage = getFloat(0, -1F).takeIf { it in 0F..1F }
            recycle()
        }
    }

    override fun setBottomSheetCallback(callback: BottomSheetCallback?) {
        // Any callback, even null, is wrapped, so padding and collapse handling still run.
        super.setBottomSheetCallback(InternalBottomSheetCallback(callback))
    }

    // Disable nested scroll functionality.
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: T,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = false
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: T,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) = Unit

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: T,
        target: View,
        type: Int
    ) = Unit

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: T,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean = false

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: T,
        layoutDirection: Int
    ): Boolean {
        // For example, a 1000 px parent with 0.35 gives a 350 px peek height.
        peekHeightPercentage?.let { peekHeightPercentage ->
            peekHeight = (parent.height * peekHeightPercentage).roundToInt()
        }
        // Held weakly, so the behavior does not keep the sheet view alive.
        childReference = WeakReference(child)
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    private class InternalBottomSheetCallback(
        private val callback: BottomSheetCallback?
    ) : BottomSheetCallback() {
        var needsAdjustment = false

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            with(bottomSheet) {
                // Bottom padding follows the sheet's top offset; for example, top 300 gives 300 px
                // of padding.
                setPadding(paddingLeft, paddingTop, paddingRight, top)
            }
            callback?.onSlide(bottomSheet, slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            callback?.onStateChanged(bottomSheet, newState)

            when(newState) {
                STATE_DRAGGING, STATE_SETTLING -> {
                    needsAdjustment = true
                }
                STATE_COLLAPSED -> {
                    adjust(bottomSheet)
                }
            }
        }

        private fun adjust(bottomSheet: View) {
            // Only the first collapse after a drag or settle relayouts; later collapse events do
            // nothing until the next drag.
            if (!needsAdjustment) return
            with (bottomSheet) {
                requestLayout()
                invalidate()
            }
            needsAdjustment = false
        }
    }
}
