/*
 * Shows a list of per-site push settings in a RecyclerView by handing view creation, binding and
 * view-type lookup to an adapter delegates manager that holds one item delegate. Callers pass a
 * whole list to render, and row taps flow back through PushSettingsCallbacks with the site's title
 * and identifier.
 */
package com.lorroza.android.analytics.ui.adapters.push

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.SitePushSettings

class PushSettingsAdapter(
    val callbacks: PushSettingsCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<SitePushSettings>>()

    init {
        delegatesManager.addDelegate(SitePushSettingsItemAdapterDelegate(callbacks))
    }

    private var items: List<SitePushSettings> = mutableListOf()

    /**
     * Swaps in the given list as is and redraws every row at once, with no per-item change
     * detection; an empty list shows no rows.
     */
    fun render(data: List<SitePushSettings>) {
        items = data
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

    interface PushSettingsCallbacks {
        fun onItemSelected(siteTitle: String, siteIdentifier: String)
    }
}
