/*
 * Renders the Footer marker item as a row holding a progress container, which one mutable flag
 * shows or hides. isForViewType claims only the positions that hold Footer, and onCreateViewHolder
 * inflates the progress layout. onBindViewHolder then reads visible at bind time to set the
 * container's visibility.
 */
package com.lorroza.android.commerce.common.ui.adapters.supplementary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R

@Deprecated("Use the ListItemRenderableAsyncListAdapter and ListItemRenderableAdapterDelegate pattern instead. Example: OrderListAdapter")
class FooterItemAdapterDelegate : AdapterDelegate<List<ListItemViewModel>>() {
    /**
     * A change here reaches an already bound footer row only when that row is bound again, for
     * example after the adapter is notified.
     */
    var visible = false

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_footer_progress, parent, false)
        return Holder(view)
    }

    override fun isForViewType(items: List<ListItemViewModel>, position: Int): Boolean {
        return items[position] is Footer
    }

    override fun onBindViewHolder(items: List<ListItemViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val layout = holder.itemView.findViewById<FrameLayout>(R.id.footer_progress_container)

        if (visible) {
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
    }
}
