/*
 * Adapter over a list fixed at construction, with no method to replace it. View type, creation and
 * binding are forwarded to an AdapterDelegatesManager holding the header, next and past delegates.
 * Each entry has to be one that a registered delegate claims.
 */
package com.lorroza.android.commerce.ui.adapter.crm

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel

class CustomerSubscriptionOrderSummariesAdapter(val items: List<CustomerSubscriptionOrderSummariesViewModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<CustomerSubscriptionOrderSummariesViewModel>>()

    /**
     * The header, next and past summaries each get their own view type, in the order added here.
     */
    init {
        delegatesManager
            .addDelegate(CustomerSubscriptionOrderSummariesHeader())
            .addDelegate(CustomerSubscriptionOrderSummariesNextAdapterDelegate())
            .addDelegate(CustomerSubscriptionOrderSummariesPastAdapterDelegate())
    }

    /**
     * viewType is the value getItemViewType returned, so the same delegate that claimed the entry
     * inflates its row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegatesManager.onCreateViewHolder(parent, viewType)

    /**
     * One row per entry; headers are entries in the list, not extra rows.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    override fun getItemViewType(position: Int) =
        delegatesManager.getItemViewType(items, position)
}
