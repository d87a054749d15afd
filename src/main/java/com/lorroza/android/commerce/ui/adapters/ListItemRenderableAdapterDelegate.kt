/*
 * Lets one ListItemRenderable subtype take part in a delegation adapter: it inflates a fixed
 * layout, claims positions whose item has exactly that class, and leaves binding to the item
 * itself.
 */
package com.lorroza.android.commerce.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable

/**
 * instanceChecker, when given, narrows the match further among items of dataType.
 */
class ListItemRenderableAdapterDelegate<T : ListItemRenderable>(
    @LayoutRes private val layoutResourceId: Int,
    private val dataType: Class<T>,
    val instanceChecker: ((T) -> Boolean)? = null
) : AdapterDelegate<List<ListItemRenderable>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutResourceId, parent, false)
        return Holder(view)
    }

    /**
     * Matching is on the exact runtime class, so subclasses of dataType are not claimed.
     */
    override fun isForViewType(items: List<ListItemRenderable>, position: Int): Boolean {
        return when (items[position].javaClass) {
            dataType -> when (instanceChecker) {
                // Always true here, since the outer branch already matched dataType; the cast in
                // the else branch also relies on that match.
                null -> items[position].javaClass == dataType
                else -> instanceChecker.invoke(items[position] as T)
            }
            else -> false
        }
    }

    override fun onBindViewHolder(items: List<ListItemRenderable>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The item binds its own views into the holder, and payloads are ignored.
        items[position].bind(holder)
    }
}
