package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * A view pager which neither intercepts nor handles touch events, so it cannot be swiped
 * and touch events reach its children.
 */
class UnswipableViewPager @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : ViewPager(context, attr) {

    /**
     * Returning false means the pager never consumes a touch, so it cannot be dragged. Pages
     * change only from code, such as setCurrentItem.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Never intercepting lets children receive the whole gesture, including the moves a ViewPager
     * would normally take over.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
