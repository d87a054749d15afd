/*
 * Lets a delegation adapter show one layout for list items whose runtime class is exactly
 * dataType, optionally narrowed further by instanceChecker. The Holder is an empty view holder,
 * and each item binds its own views.
 */
package com.lorroza.android.renderables.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.renderables.ListItemRenderable

class ListItemRenderableAdapterDelegate<T : ListItemRenderable>(
    @LayoutRes
    private val layoutResourceId: Int,
    private val dataType: Class<T>,
    val instanceChecker: ((T) -> Boolean)? = null
) : AdapterDelegate<List<ListItemRenderable>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        /**
         * RecyclerView attaches item views itself, so attachToRoot must be false.
         */
        val view = LayoutInflater
            .from(parent.context)
            .inflate(layoutResourceId, parent, false)
        return Holder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun isForViewType(items: List<ListItemRenderable>, position: Int): Boolean {
        // The class must match exactly, so subclasses of T go to other delegates.
        if (items[position].javaClass == dataType) {

            instanceChecker?.let {
                // The cast holds because the runtime class was just matched against dataType.
                return instanceChecker.invoke(items[position] as T)
            } ?: return (items[position].javaClass == dataType)
        }
        return false
    }

    override fun onBindViewHolder(
        items: List<ListItemRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        items[position].bind(holder)
    }
}
