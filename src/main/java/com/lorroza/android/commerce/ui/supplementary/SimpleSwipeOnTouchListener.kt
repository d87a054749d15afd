package com.lorroza.android.commerce.ui.supplementary

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.AbsListView
import androidx.annotation.IdRes
import com.squareup.otto.Bus
import kotlin.math.abs

/**
 * Swipe-to-dismiss for the rows of a list. The view with [slideViewId] inside a row follows the
 * finger in the allowed direction; a swipe past a third of the row's width slides it out and posts
 * [ItemSwipedEvent] with the row's position to the bus. The host then either calls [undoDismiss]
 * to slide the row back, or [collapse] to shrink the row away before removing its item, followed
 * by [unhide] so the recycled row shows again.
 */
class SimpleSwipeOnTouchListener(
    private val listView: AbsListView,
    @IdRes private val slideViewId: Int,
    private val bus: Bus
) : View.OnTouchListener {

    enum class SwipeType { LEFT, RIGHT, BOTH }

    class ItemSwipedEvent(@JvmField val position: Int)

    var swipeType: SwipeType = SwipeType.BOTH

    private val touchSlop = ViewConfiguration.get(listView.context).scaledTouchSlop
    private val animationTime = listView.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    private var downX = 0f
    private var downY = 0f
    private var swiping = false
    private var touchedRow: View? = null
    private var touchedSlideView: View? = null
    private var touchedPosition = AbsListView.INVALID_POSITION

    private var dismissedRow: View? = null
    private var dismissedSlideView: View? = null
    private var dismissedRowLayoutHeight: Int? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // While a row waits for the host's answer, no other row can be swiped.
                if (dismissedRow != null) return false
                downX = event.rawX
                downY = event.rawY
                swiping = false
                touchedPosition = listView.pointToPosition(event.x.toInt(), event.y.toInt())
                touchedRow = if (touchedPosition == AbsListView.INVALID_POSITION) {
                    null
                } else {
                    listView.getChildAt(touchedPosition - listView.firstVisiblePosition)
                }
                touchedSlideView = touchedRow?.findViewById(slideViewId)
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val slideView = touchedSlideView ?: return false
                val deltaX = event.rawX - downX
                if (!swiping && abs(deltaX) > touchSlop && abs(deltaX) > abs(event.rawY - downY)) {
                    swiping = true
                    listView.requestDisallowInterceptTouchEvent(true)
                }
                if (swiping) {
                    slideView.translationX = allowed(deltaX)
                    return true
                }
                return false
            }
            MotionEvent.ACTION_UP -> {
                val slideView = touchedSlideView
                val row = touchedRow
                val wasSwiping = swiping
                resetTouch()
                if (!wasSwiping || slideView == null || row == null) return false
                val deltaX = allowed(event.rawX - downX)
                if (abs(deltaX) > row.width / 3f) {
                    val position = listView.getPositionForView(row)
                    dismissedRow = row
                    dismissedSlideView = slideView
                    slideView.animate()
                        .translationX(if (deltaX < 0) -row.width.toFloat() else row.width.toFloat())
                        .setDuration(animationTime)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                slideView.animate().setListener(null)
                                bus.post(ItemSwipedEvent(position))
                            }
                        })
                } else {
                    slideView.animate().translationX(0f).setDuration(animationTime).setListener(null)
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                touchedSlideView?.animate()?.translationX(0f)?.setDuration(animationTime)?.setListener(null)
                resetTouch()
                return false
            }
        }
        return false
    }

    /**
     * Slides the dismissed row back into place.
     */
    fun undoDismiss() {
        dismissedSlideView?.animate()?.translationX(0f)?.setDuration(animationTime)?.setListener(null)
        dismissedRow = null
        dismissedSlideView = null
    }

    /**
     * Shrinks the dismissed row to no height, then runs [onCollapsed].
     */
    fun collapse(onCollapsed: Runnable) {
        val row = dismissedRow
        if (row == null) {
            onCollapsed.run()
            return
        }
        dismissedRowLayoutHeight = row.layoutParams.height
        ValueAnimator.ofInt(row.height, 1).setDuration(animationTime).apply {
            addUpdateListener {
                row.layoutParams = row.layoutParams.apply { height = it.animatedValue as Int }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onCollapsed.run()
                }
            })
            start()
        }
    }

    /**
     * Restores the collapsed row's height and slide, so the list can reuse it for another item.
     */
    fun unhide() {
        dismissedSlideView?.translationX = 0f
        dismissedRowLayoutHeight?.let { layoutHeight ->
            dismissedRow?.let { row -> row.layoutParams = row.layoutParams.apply { height = layoutHeight } }
        }
        dismissedRow = null
        dismissedSlideView = null
        dismissedRowLayoutHeight = null
    }

    private fun allowed(deltaX: Float): Float = when (swipeType) {
        SwipeType.LEFT -> deltaX.coerceAtMost(0f)
        SwipeType.RIGHT -> deltaX.coerceAtLeast(0f)
        SwipeType.BOTH -> deltaX
    }

    private fun resetTouch() {
        swiping = false
        touchedRow = null
        touchedSlideView = null
        touchedPosition = AbsListView.INVALID_POSITION
    }
}
