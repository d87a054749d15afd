package com.lorroza.android.commerce.common.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/***Custom ScrollListener to handle infinite scrolling
 * Will call onScroll when the user is nearing the end of the list.**/
class RecyclerViewPaginationScrollListener(
    private val triggerIndex: Int,
    private val onScroll: () -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // only respond if scolling down
        if (dy < 0) {
            return
        }
        val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = recyclerView.adapter

        if (adapter == null) {
            throw IllegalStateException("RecyclerView Adapter should not be null")
        }

        // With 20 items and a triggerIndex of 5, the barrier is 15, so onScroll fires once
        // position 16 is visible.
        val scrollBarrier = adapter.itemCount - triggerIndex
        // This throws ClassCastException unless the RecyclerView uses a LinearLayoutManager or a
        // subclass.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // This fires on every downward scroll event past the barrier, so onScroll must tolerate
        // repeated calls.
        if (layoutManager.findLastVisibleItemPosition() > scrollBarrier) {
            onScroll()
        }
    }
}
