package com.lorroza.android.commerce.common.ui.adapters.supplementary

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Inject this to the RecyclerView
 * `onScroll` will fire when the user scrolls close to [triggerIndex] from the
 * [adapter] size. With a trigger of 10:
 *
 * | Item Size | `onScroll` trigger size |
 * |-----------| ----------------------- |
 * | 50        | 40                      |
 * | 51        | 41                      |
 * | 100       | 90                      |
 * | 201       | 191                     |
 *
 */
internal class RecyclerViewPaginationLegacyScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val triggerIndex: Int,
    private val onScroll: () -> Unit,
) : RecyclerView.OnScrollListener() {
    /** Fired only once per page load, until the [adapter] data changes */
    private var hasInvokedOnScroll: Boolean = false
    /**
     * Only a full onChanged re-arms loading; item-range notifications leave the flag set.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            hasInvokedOnScroll = false
        }
    }

    init {
        adapter.registerAdapterDataObserver(observer)
    }

    private val triggerPosition: Int
        get() {
            // With 50 items and a trigger of 10 this is 40; a list of 10 or fewer items gives zero
            // or less.
            return adapter.itemCount - triggerIndex
        }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A non-positive trigger position means the list is too short to page, so nothing fires.
        if (hasInvokedOnScroll || triggerPosition <= 0) return

        val lastVisibleTtemPosition = layoutManager.findLastVisibleItemPosition()

        // Strictly greater: with a trigger position of 40, firing starts once position 41 is
        // visible. An empty list reports -1 and never fires.
        if (lastVisibleTtemPosition > triggerPosition) {
            // Set before the callback so scroll events raised during onScroll cannot fire it
            // again.
            hasInvokedOnScroll = true
            onScroll()
        }
    }
}
