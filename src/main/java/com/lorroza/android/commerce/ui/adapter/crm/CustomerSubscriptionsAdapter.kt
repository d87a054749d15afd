/*
 * Adapter over a fixed list of CustomerSubscriptionsListViewModel entries. It forwards view type,
 * holder creation and binding to an AdapterDelegatesManager holding the item delegate and the
 * header delegate.
 */
package com.lorroza.android.commerce.ui.adapter.crm

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionsListViewModel

class CustomerSubscriptionsAdapter(val items: List<CustomerSubscriptionsListViewModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<CustomerSubscriptionsListViewModel>>()

    init {
        // Items and the past subscriptions header each get their own view type.
        delegatesManager.addDelegate(CustomerSubscriptionItemAdapterDelegate())
        // Registered after the item delegate, so it gets the next view type number.
        delegatesManager.addDelegate(CustomerSubscriptionHeaderAdapterDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            delegatesManager.onCreateViewHolder(parent, viewType)

    /**
     * One row per entry, header entries included.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            delegatesManager.onBindViewHolder(items, position, holder)

    /**
     * The manager tries delegates in registration order and returns the view type of the first
     * that claims the entry.
     */
    override fun getItemViewType(position: Int) =
            delegatesManager.getItemViewType(items, position)
}
