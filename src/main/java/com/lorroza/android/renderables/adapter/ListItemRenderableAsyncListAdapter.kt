/*
 * A base list adapter that diffs ListItemRenderable lists through
 * AsyncListDifferDelegationAdapter. Each comparison is delegated to the old item, and subclasses
 * register the delegates that render each row.
 */
package com.lorroza.android.renderables.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.lorroza.android.renderables.ListItemRenderable

/**
 * AsyncListAdapter implementation to be used
 */
abstract class ListItemRenderableAsyncListAdapter :
    AsyncListDifferDelegationAdapter<ListItemRenderable>(DiffCallback()) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Fails fast with an IllegalStateException if the RecyclerView has no LayoutManager.
        checkNotNull(recyclerView.layoutManager) { "RecyclerView does not have LayoutManager!" }
    }

    /**
     * Each comparison calls the old item with the new one.
     */
    class DiffCallback : DiffUtil.ItemCallback<ListItemRenderable>() {
        override fun areItemsTheSame(old: ListItemRenderable, new: ListItemRenderable): Boolean =
            old.areItemsTheSame(new)

        override fun areContentsTheSame(old: ListItemRenderable, new: ListItemRenderable): Boolean =
            old.areContentsTheSame(new)

        override fun getChangePayload(old: ListItemRenderable, new: ListItemRenderable): Any? =
            old.getChangePayload(new)
    }
}
