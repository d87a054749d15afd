/*
 * Renders footer rows in a delegate-based list: it claims positions holding a Footer, inflates the
 * footer progress layout, and on each bind shows or hides the progress container from the
 * delegate's visible flag.
 */
package com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.inventory.R

class FooterItemAdapterDelegate : AdapterDelegate<List<ListItemViewModel>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Read only at bind time, so a change reaches footers bound afterwards; a footer already on
     * screen keeps its state until it is rebound.
     */
    var visible = false

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_footer_progress, parent, false)
        return Holder(view)
    }

    override fun isForViewType(items: List<ListItemViewModel>, position: Int): Boolean {
        return items[position] is Footer
    }

    override fun onBindViewHolder(
        items: List<ListItemViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val itemView = holder.itemView
        val progressIndicator = itemView.findViewById<FrameLayout>(R.id.footer_progress_container)
        progressIndicator.visibility =
            if (visible) View.VISIBLE
            else View.GONE
    }
}
