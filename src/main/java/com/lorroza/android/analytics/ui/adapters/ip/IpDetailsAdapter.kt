/*
 * Shows the rows of an activity log view model as a single list that mixes date, IP and hit rows.
 * Each row's type is chosen by asking the registered delegates which one handles the item at that
 * position. The adapter keeps only the item list, and setData replaces it and redraws everything.
 */
package com.lorroza.android.analytics.ui.adapters.ip

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.adapters.activitylog.DateAdapterDelegate
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel.LogListItem

class IpDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<LogListItem> = emptyList()
    /**
     * Each delegate gets its own view type number from the manager, so a recycled holder is handed
     * only to the delegate that created it.
     */
    private val delegatesManager = AdapterDelegatesManager<List<LogListItem>>().apply {
        addDelegate(DateAdapterDelegate(false))
                .addDelegate(IpAdapterDelegate())
                .addDelegate(IpHitAdapterDelegate())
    }

    fun setData(data: ActivityLogListViewModel) {
        // Only the flat item list is kept from the view model, and binding reads it by position.
        items = data.logListItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, viewHolder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

}
