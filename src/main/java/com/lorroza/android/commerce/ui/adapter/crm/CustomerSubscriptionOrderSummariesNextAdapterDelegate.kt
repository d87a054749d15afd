/*
 * Shows NextSubscription entries as rows of three text fields: name, next order description and
 * details. isForViewType selects them, onCreateViewHolder inflates the binding into Holder, and
 * onBindViewHolder copies the item's strings. Unlike the past-order delegate it sets no click
 * listener, so these rows react to no taps.
 */
package com.lorroza.android.commerce.ui.adapter.crm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.databinding.ItemCustomerSubscriptionOrderSummariesNextDetailsBinding
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel

class CustomerSubscriptionOrderSummariesNextAdapterDelegate: AdapterDelegate<List<CustomerSubscriptionOrderSummariesViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(ItemCustomerSubscriptionOrderSummariesNextDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Only NextSubscription entries match; the manager sends all others to the header or past
     * delegates.
     */
    override fun isForViewType(items: List<CustomerSubscriptionOrderSummariesViewModel>, position: Int) =
        items[position] is CustomerSubscriptionOrderSummariesViewModel.NextSubscription

    override fun onBindViewHolder(items: List<CustomerSubscriptionOrderSummariesViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        // Smart cast; succeeds because only holders made by this delegate reach this view type.
        holder as Holder
        val item = items[position] as CustomerSubscriptionOrderSummariesViewModel.NextSubscription

        // All three fields are written on every bind, so a recycled holder never shows another
        // subscription's text.
        holder.binding.run {
            subscriptionName.text        = item.subscriptionName
            nextOrderDescription.text    = item.nextOrderDescription
            subscriptionDetails.text     = item.subscriptionDetails
        }
    }

    class Holder(val binding: ItemCustomerSubscriptionOrderSummariesNextDetailsBinding ): RecyclerView.ViewHolder(binding.root)
}
