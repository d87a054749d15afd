/*
 * Handles list positions holding a Header, inflating the header layout and, on bind, setting its
 * title text and the padding view's visibility from the row's position.
 */
package com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.inventory.R

/**
 * Displays a [Header] row containing the header's title. The top padding is hidden for the first row.
 */
class HeaderItemAdapterDelegate : AdapterDelegate<List<ListItemViewModel>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recycler_view_header, parent, false)
        return Holder(view)
    }

    override fun isForViewType(items: List<ListItemViewModel>, position: Int): Boolean {
        return items[position] is Header
    }

    override fun onBindViewHolder(items: List<ListItemViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast relies on isForViewType having matched a Header at this position; any other
        // item would throw ClassCastException.
        val entry = items[position] as Header
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.headerTitle).text = entry.title
        // Visibility depends only on the adapter position, so a header that moves, for example
        // from 0 to 3 after rows are inserted above it, shows its padding only once it is rebound.
        itemView.findViewById<View>(R.id.paddingView).visibility = when (position) {
            0 -> View.GONE
            else -> View.VISIBLE
        }
    }
}
