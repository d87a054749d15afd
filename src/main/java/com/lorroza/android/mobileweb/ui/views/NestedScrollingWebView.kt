/*
 * Bridges WebView touch scrolling into AndroidX nested scrolling, so that a scrolling parent gets
 * the first chance at each vertical drag. onTouchEvent copies each event and shifts it by the
 * view's accumulated window movement. It offers the drag to the parent with a pre-scroll, and lets
 * the WebView scroll only while the parent has not taken any of it. It then reports the leftover
 * distance to the parent. The overridden nested-scrolling methods delegate to a
 * NestedScrollingChildHelper. Turning scrolling off also turns off long-press and haptics until
 * the gesture ends.
 */
package com.lorroza.android.mobileweb.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.properties.Delegates

class NestedScrollingWebView(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
): WebView(context, attrs, defStyleAttr), NestedScrollingChild {

  /**
   * Previous touch Y, corrected for the parent's movement of this view, so that each move's delta
   * measures only finger travel.
   */
  private var lastY = 0
  /**
   * Total window shift of this view during the current gesture. It is added to every copied event
   * so that the WebView sees steady coordinates.
   */
  private var nestedOffsetY = 0
  /**
   * Reused out-arrays passed to the helper; index 1 holds the vertical value.
   */
  private val scrollOffset = IntArray(2)
  private val scrollConsumed = IntArray(2)

  private var nestedScrollHelper = NestedScrollingChildHelper(this)

  // Used by nested scrolling view to coordinate scrolling between the list and the nested view
  private var isScrollingEnabled by Delegates.observable(true) { _, _, newValue -> isTextSelectionEnabled = newValue }

  private var isTextSelectionEnabled by Delegates.observable(true) { _, _, newValue ->
    // Disabling long click and haptic feedback to avoid triggering text selection prematurely while scrolling
    setOnLongClickListener(if (newValue) null else View.OnLongClickListener { true })
    isHapticFeedbackEnabled = newValue
    isLongClickable = newValue
  }

  init {
    isNestedScrollingEnabled = true
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    // A copy is offset so that the caller's event stays untouched, and every return path recycles
    // it.
    val eventToSend = MotionEvent.obtain(ev)
    val eventy = ev.y.toInt()
    val action = eventToSend.actionMasked

    if (action == MotionEvent.ACTION_DOWN) {
      nestedOffsetY = 0
    }

    eventToSend.offsetLocation(0f, nestedOffsetY.toFloat())
    when (action) {
      MotionEvent.ACTION_DOWN -> {
        val result = super.onTouchEvent(eventToSend)
        lastY = eventy

        // Start vertical nested scrolling
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)

        eventToSend.recycle()
        return result
      }
      MotionEvent.ACTION_MOVE -> {
        // Positive when the finger moves up: with lastY 300 and eventy 280, deltaY is 20.
        var deltaY = lastY - eventy

        // If the parent consumed 15 of 20, deltaY drops to 5. lastY shifts by the view's movement
        // so the next delta stays relative to the content.
        if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
          deltaY -= scrollConsumed[1]
          lastY = eventy - scrollOffset[1]
          eventToSend.offsetLocation(0f, -scrollOffset[1].toFloat())
          nestedOffsetY += scrollOffset[1]

          // After the parent takes any pre-scroll, the WebView ignores the rest of the gesture.
          isScrollingEnabled = false
        }
        // The WebView only scrolls itself while the parent has not taken over the scroll
        val result = if (isScrollingEnabled) super.onTouchEvent(eventToSend) else false

        // The remaining deltaY goes to the parent as unconsumed distance, and any resulting view
        // shift is folded into the offsets.
        if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
          eventToSend.offsetLocation(0f, scrollOffset[1].toFloat())
          nestedOffsetY += scrollOffset[1]
          lastY -= scrollOffset[1]
        }

        eventToSend.recycle()
        return result
      }
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL -> {
        val result = super.onTouchEvent(eventToSend)

        stopNestedScroll()

        // Restores scrolling, and with it long-press and haptics, for the next gesture.
        isScrollingEnabled = true

        eventToSend.recycle()
        return result
      }
    }

    // Other actions, such as extra pointers, never reach the WebView.
    eventToSend.recycle()
    return false
  }

  override fun setNestedScrollingEnabled(enabled: Boolean) {
    nestedScrollHelper.isNestedScrollingEnabled = enabled
  }

  override fun stopNestedScroll() {
    nestedScrollHelper.stopNestedScroll()
  }

  override fun isNestedScrollingEnabled(): Boolean {
    return nestedScrollHelper.isNestedScrollingEnabled
  }

  override fun startNestedScroll(axes: Int): Boolean {
    return nestedScrollHelper.startNestedScroll(axes)
  }

  override fun hasNestedScrollingParent(): Boolean {
    return nestedScrollHelper.hasNestedScrollingParent()
  }

  override fun dispatchNestedScroll(
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    offsetInWindow: IntArray?
  ): Boolean {
    return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
        offsetInWindow)
  }

  override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
    return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
  }

  override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
  }

  override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
    return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
  }
}
