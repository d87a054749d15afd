/*
 * Calls onAllItemsViewed when a downward scroll of a staggered grid brings the end of the list
 * into view.
 */
package com.lorroza.android.asset.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredViewPaginationScrollListener(
    private val onAllItemsViewed: () -> Unit
) : RecyclerView.OnScrollListener() {
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisibleItems = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // ignore upward scrolls
        if (dy < 0) return

        // The cast throws if the RecyclerView uses another layout manager.
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        visibleItemCount = layoutManager.childCount
        totalItemCount = layoutManager.itemCount
        val layoutFirstItems = layoutManager.findFirstVisibleItemPositions(null)
        if (layoutFirstItems != null && layoutFirstItems.isNotEmpty()) {
            // Only the first span's position is used; an empty result keeps the previous value.
            pastVisibleItems = layoutFirstItems[0]
        }
        // Example: 10 children, first visible position 35, 45 items gives 45 >= 45, so it fires,
        // again on each further downward scroll.
        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
            onAllItemsViewed()
        }
    }
}
