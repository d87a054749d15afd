/*
 * Adapter for the customer list. It keeps the current list of ListItemViewModel entries and hands
 * view type, holder creation and binding to an AdapterDelegatesManager. The manager sends customer
 * entries to CustomerAdapterDelegate and the rest to the footer delegate. setData swaps the list,
 * and showFooter only changes a flag on that footer delegate.
 */
package com.lorroza.android.commerce.ui.adapter.crm

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.commerce.common.ui.adapters.supplementary.FooterItemAdapterDelegate
import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel

class CustomerListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ListItemViewModel> = emptyList()

    private val delegatesManager = AdapterDelegatesManager<List<ListItemViewModel>>()

    private val footerItemAdapterDelegate = FooterItemAdapterDelegate()

    init {
        delegatesManager
                .addDelegate(CustomerAdapterDelegate())
                .addDelegate(footerItemAdapterDelegate)
    }

    /**
     * Stores the given list itself and rebinds every row, since no diff is computed.
     */
    fun setData(items: List<ListItemViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * No notify call follows, so the flag only matters when the footer delegate is next consulted,
     * for example after setData.
     */
    fun showFooter(visible: Boolean) {
        footerItemAdapterDelegate.visible = visible
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = delegatesManager.onCreateViewHolder(parent, viewType)

    /**
     * The count is the list size, so any footer must appear as an entry in items.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
            = delegatesManager.onBindViewHolder(items, position, holder)

    override fun getItemViewType(position: Int)
            = delegatesManager.getItemViewType(items, position)

}
