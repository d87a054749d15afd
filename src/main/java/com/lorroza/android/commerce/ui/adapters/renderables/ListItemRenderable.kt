/*
 * Contract for list items that bind themselves to a view holder and answer item and content
 * comparisons.
 */
package com.lorroza.android.commerce.ui.adapters.renderables

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.mvvm.renderable.Renderable

interface ListItemRenderable : Renderable {
    fun bind(holder: RecyclerView.ViewHolder)

    /**
     * By default identity is plain equals, so data classes match only when all properties are
     * equal.
     */
    fun areItemsTheSame(other: ListItemRenderable): Boolean {
        return this == other
    }
    fun areContentsTheSame(other: ListItemRenderable): Boolean
}
