/*
 * Shows an activity log in a RecyclerView by handing each row to one of four delegates: date
 * header, hit, loader or end. setData swaps in the view model's logListItems and redraws every
 * row. After that, the adapter's create, bind and view-type calls all pass that same list to an
 * AdapterDelegatesManager, which picks the delegate whose isForViewType matches the item's type.
 */
package com.lorroza.android.analytics.ui.adapters.activitylog

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel.LogListItem

class ActivityLogAdapter(
    isForCard: Boolean,
    callbacks: Callbacks?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<LogListItem>>()
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var items: List<LogListItem> = ArrayList()

    init {
        delegatesManager.addDelegate(DateAdapterDelegate(isForCard))
            .addDelegate(HitAdapterDelegate(isForCard, callbacks))
            .addDelegate(LoaderAdapterDelegate())
            .addDelegate(EndAdapterDelegate())
    }

    fun setData(data: ActivityLogListViewModel) {
        items = data.logListItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, viewHolder)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        delegatesManager.getItemViewType(items, position)

    /**
     * Notified when the IP of a log item is selected.
     */
    interface Callbacks {
        fun onIpSelected(ip: String)
    }
}
