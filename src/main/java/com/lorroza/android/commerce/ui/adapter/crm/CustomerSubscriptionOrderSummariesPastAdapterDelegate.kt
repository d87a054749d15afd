/*
 * Shows PastSubscription entries as rows with the order number as title and the formatted order
 * date as subtitle. isForViewType picks them out, onCreateViewHolder inflates the binding into
 * Holder, and onBindViewHolder fills both fields. A tap on the row calls the item's onClick.
 */
package com.lorroza.android.commerce.ui.adapter.crm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.databinding.ItemCustomerSubscriptionOrderSummariesPastDetailsBinding
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel

class CustomerSubscriptionOrderSummariesPastAdapterDelegate: AdapterDelegate<List<CustomerSubscriptionOrderSummariesViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(ItemCustomerSubscriptionOrderSummariesPastDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Only PastSubscription entries match, leaving header and next entries to the other delegates.
     */
    override fun isForViewType(items: List<CustomerSubscriptionOrderSummariesViewModel>, position: Int) =
        items[position] is CustomerSubscriptionOrderSummariesViewModel.PastSubscription

    override fun onBindViewHolder(items: List<CustomerSubscriptionOrderSummariesViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        // Smart cast, valid because this view type only gets holders this delegate created.
        holder as Holder
        val item = items[position] as CustomerSubscriptionOrderSummariesViewModel.PastSubscription

        holder.binding.run {
            pastOrderView.title = item.orderNumber
            pastOrderView.subtitle = item.formattedOrderDate

            // Re-registered on each bind so a recycled row acts for the order it currently shows.
            root.setOnClickListener { item.onClick() }
        }
    }

    class Holder(val binding: ItemCustomerSubscriptionOrderSummariesPastDetailsBinding): RecyclerView.ViewHolder(binding.root)
}
