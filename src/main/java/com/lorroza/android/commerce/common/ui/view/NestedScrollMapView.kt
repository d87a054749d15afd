package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

/**
 * A MapView that can be panned inside a scrolling parent: while the map is touched, the parents
 * are asked not to intercept the gesture, and they get it back when the touch ends.
 */
class NestedScrollMapView(context: Context, attrs: AttributeSet) : MapView(context, attrs) {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)
    }
}
