/*
 * Draws Header entries of a ListItemViewModel list through an adapter delegate: isForViewType
 * claims the positions that hold a Header, onCreateViewHolder inflates the header layout and
 * onBindViewHolder fills in its title and top spacing.
 */
package com.lorroza.android.commerce.common.ui.adapters.supplementary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R

class HeaderItemAdapterDelegate : AdapterDelegate<List<ListItemViewModel>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup): Holder {

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_recycler_view_header, parent, false)
        return Holder(view)

    }

    override fun isForViewType(items: List<ListItemViewModel>, position: Int): Boolean = items[position] is Header

    override fun onBindViewHolder(
        items: List<ListItemViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val header = items[position] as Header
        holder.itemView.apply {
            findViewById<TextView>(R.id.headerTitle).text = header.title
            // The first header gets no top spacing, while any later one shows the padding view; a
            // header at position 3, for example, is set apart from the item above it.
            findViewById<View>(R.id.paddingView).visibility = if (position == 0) View.GONE else View.VISIBLE
        }
    }
}
