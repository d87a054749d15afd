/*
 * Makes a WebView act as a nested-scrolling child, so a parent can take part of each vertical drag
 * before and after the page scrolls. onTouchEvent copies each event and shifts it by the parent
 * offset built up in the gesture. On a move it first offers the delta to the parent through
 * dispatchNestedPreScroll, then lets WebView scroll, then reports the delta via
 * dispatchNestedScroll. All nested-scrolling calls go to one NestedScrollingChildHelper. Once the
 * parent consumes a pre-scroll, WebView scrolling and long-press text selection stay off until the
 * gesture ends.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.properties.Delegates

open class NestedScrollingWebView constructor(
    context: Context, attr: AttributeSet?, defStyleAttr: Int
) : WebView(context, attr, defStyleAttr), NestedScrollingChild {
    // All methods with the name NestedScrollingChild are methods that must be delegated to the helper
    /**
     * last y coordinate touched */
    private var lastY: Int = 0
    /**
     * keeps track of the offset in pixels of a touch point relative to the current content being
     * scrolled
     */
    private var nestedOffsetY: Int = 0
    /**
     * Reused output arrays for the helper's dispatch calls; only index 1, the vertical value, is
     * read here.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)

    // Helper class instance used to decomposing the Nester Scrolling Behavior into
    // targeted responsibilities. This is also known as a Separation of Concerns.
    private var nestedScrollHelper = NestedScrollingChildHelper(this)
    /**
     * Turning scrolling off also turns off text selection, so a drag the parent has taken doesn't
     * start a long-press selection; both come back on at ACTION_UP or ACTION_CANCEL.
     */
    private var isScrollingEnabled: Boolean by Delegates.observable(true) { _, _, enabled ->
        isTextSelectionEnabled = enabled
    }
    /**
     * When disabled, a listener that returns true swallows long presses; passing null restores the
     * default handling.
     */
    private var isTextSelectionEnabled: Boolean by Delegates.observable(true) { _, _, enabled ->
        setOnLongClickListener(if (enabled) null else View.OnLongClickListener { true })
        isHapticFeedbackEnabled = enabled
        isLongClickable = enabled
    }

    /**
     * Runs after nestedScrollHelper is assigned, because initializers run in declaration order, so
     * the override below can pass the flag to the helper.
     */
    init {
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A copy is shifted and passed on, so the caller's event is left unchanged; the copy is
        // recycled before returning.
        val event = MotionEvent.obtain(ev)
        val action = event.actionMasked
        var result = false
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no parent shift.
            nestedOffsetY = 0
        }
        // Raw y is read before the shift, so lastY tracks unshifted positions while WebView sees
        // shifted ones.
        val eventY = event.y.toInt()
        // Adds all the on-screen movement the parent has caused in this gesture, so WebView sees
        // positions relative to its content.
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                result = super.onTouchEvent(event)
                stopNestedScroll()
                isScrollingEnabled = true
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive dy means the finger moved up; e.g. lastY 500 and eventY 480 give dy
                // 20.
                var dy = lastY - eventY
                // NestedPreScroll
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    // The parent took part of the delta; e.g. 15 consumed of 20 leaves dy 5. The
                    // view moved by scrollOffset[1] on screen, so lastY, the event and
                    // nestedOffsetY are corrected by that amount.
                    dy -= scrollConsumed[1]
                    lastY = eventY - scrollOffset[1]
                    event.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    // From here until ACTION_UP or ACTION_CANCEL, WebView gets no more move
                    // events.
                    isScrollingEnabled = false
                }
                // NestedScroll
                if (isScrollingEnabled) {
                    result = super.onTouchEvent(event)
                }
                // Offers the remaining dy to the parent as unconsumed; if the view moved on
                // screen, the same offset is added to nestedOffsetY and taken from lastY.
                if (dispatchNestedScroll(
                        0,
                        scrollOffset[1],
                        0,
                        dy,
                        scrollOffset
                    )
                ) {
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    lastY -= scrollOffset[1]
                }
            }
            MotionEvent.ACTION_DOWN -> {
                // Seeds lastY and starts vertical nested scrolling, so later moves have a parent
                // to dispatch to.
                result = super.onTouchEvent(event)
                lastY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
        }
        event.recycle()
        // Stays false for moves while WebView scrolling is off.
        return result
    }

    /**
     * This and the methods below forward to the helper, which keeps the parent found by
     * startNestedScroll.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.isNestedScrollingEnabled = enabled
    }

    override fun stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollHelper.isNestedScrollingEnabled
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(dxConsumed: Int,
                                      dyConsumed: Int,
                                      dxUnconsumed: Int,
                                      dyUnconsumed: Int,
                                      offsetInWindow: IntArray?) =
        nestedScrollHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun startNestedScroll(axes: Int): Boolean =
        nestedScrollHelper.startNestedScroll(axes)
}
