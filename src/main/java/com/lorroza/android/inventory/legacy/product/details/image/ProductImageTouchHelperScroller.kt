/*
 * Computes how many pixels per step a list should auto-scroll while an item is dragged past its
 * edge. The speed rises with how far the item sticks out, through a curve that climbs fast and
 * then flattens. It also rises with how long the item has been held out, through a curve that
 * stays low and then climbs steeply up to two seconds. The maximum comes from a dimension resource
 * that is read once and cached. Results always have a magnitude of at least 10 and keep their
 * sign.
 */
package com.lorroza.android.inventory.legacy.product.details.image

import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.R
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign

class ProductImageTouchHelperScroller {

    companion object {
        private const val DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS = 2000L
        private const val DEFAULT_LEFT_SCROLL = -10
        private const val DEFAULT_RIGHT_SCROLL = 10
    }

    /**
     * If the user drags the view past the edge of the RecyclerView and
     * holds it there, the RecyclerView is scrolled faster over time.
     */
    private val dragScrollInterpolator = Interpolator { t -> t.toDouble().pow(5).toFloat() }

    /**
     * Ease-out curve for the out-of-bounds ratio: at t = 0.5 it gives 1 - 0.5^5 = 0.96875, so
     * having half the view out already means nearly full speed.
     */
    private val dragViewScrollCapInterpolator = Interpolator { t -> 1.0f + (t - 1.0f).toDouble().pow(5).toFloat() }

    /**
     * -1 means not read yet. The first call fixes the value for the life of this object, including
     * the 80 fallback when that call has a null RecyclerView.
     */
    private var cachedMaxScrollSpeed = -1

    fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView?,
                                     viewSize: Int,
                                     viewSizeOutOfBounds: Int,
                                     msSinceStartScroll: Long) : Int {

        val maxScroll = getMaxDragScroll(recyclerView)
        val absOutOfBounds = abs(viewSizeOutOfBounds)
        val direction = viewSizeOutOfBounds.sign
        // The ratio is capped at 1, so sticking out more than the view size adds no speed. For
        // example, maxScroll 80, viewSize 100 and 50 pixels out give a ratio of 0.5 and a
        // cappedScroll of 77.
        val outOfBoundsRatio = min(1.0f, 1.0f * absOutOfBounds / viewSize)
        val cappedScroll = (direction * maxScroll * dragViewScrollCapInterpolator.getInterpolation(
            outOfBoundsRatio)).toInt()
        val timeRatio = if (msSinceStartScroll > DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS) {
            1.0f
        } else {
            1.0f * msSinceStartScroll / DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS
        }
        // At 1000 ms timeRatio is 0.5 and 0.5^5 = 0.03125, so 77 becomes 2, which the floor below
        // raises to 10. From 2000 ms on, the result stays 77.
        val truScroll = (cappedScroll * dragScrollInterpolator.getInterpolation(timeRatio)).toInt()

        // A zero result comes when nothing is out of bounds or no time has passed. Its direction
        // then follows the sign of viewSizeOutOfBounds, and zero counts as left.
        return if (truScroll in -9..-1) {
            //Return DEFAULT_LEFT_SCROLL (-10)
            DEFAULT_LEFT_SCROLL
        } else if (truScroll == 0) {
            //Return -10 if view is moving towards left
            //and return 10 if view is moving towards right
            if (viewSizeOutOfBounds > 0) DEFAULT_RIGHT_SCROLL else DEFAULT_LEFT_SCROLL
        } else if (truScroll in 1..9) {
            //Return DEFAULT_RIGHT_SCROLL (10)
            DEFAULT_RIGHT_SCROLL
        } else {
            truScroll
        }
    }

    private fun getMaxDragScroll(recyclerView: RecyclerView?): Int {
        if (cachedMaxScrollSpeed == -1) {
            cachedMaxScrollSpeed = recyclerView?.resources?.getDimensionPixelSize(
                R.dimen.product_image_item_touch_helper_max_drag_scroll) ?: 80 //TODO Move this to const int
        }
        return cachedMaxScrollSpeed

    }
}
