package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Gets the current snapped position
 *
 * @param recyclerView an instance of [RecyclerView]
 * @return the snapped position or -1 if there isn't one
 */
private fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return -1
    val snapView: View = findSnapView(layoutManager) ?: return -1
    // The position comes from the layout manager, so it indexes the same list the adapter serves.
    return layoutManager.getPosition(snapView)
}

/**
 * Tells [onSnapPositionChangeListener] when the item the [snapHelper] settles on changes: while
 * scrolling with [Behavior.NOTIFY_ON_SCROLL], or only once scrolling stops with
 * [Behavior.NOTIFY_ON_SCROLL_STATE_IDLE].
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val onSnapPositionChangeListener: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private var snapPosition = RecyclerView.NO_POSITION
    private var recyclerView: RecyclerView? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        this.recyclerView = recyclerView
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        this.recyclerView = recyclerView
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    /**
     * The list was replaced: the snapped item is looked up again once the new items are laid out.
     */
    fun onItemsChanged() {
        snapPosition = RecyclerView.NO_POSITION
        recyclerView?.let { list -> list.post { maybeNotifySnapPositionChange(list) } }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val position = snapHelper.getSnapPosition(recyclerView)
        if (position != snapPosition) {
            onSnapPositionChangeListener(position)
            snapPosition = position
        }
    }
}
