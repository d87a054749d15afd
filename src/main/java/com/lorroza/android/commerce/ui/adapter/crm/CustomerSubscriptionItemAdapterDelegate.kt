/*
 * Draws the Item entries of a CustomerSubscriptionsListViewModel list as subscription rows.
 * isForViewType claims only Item entries, and onCreateViewHolder inflates the row binding into
 * Holder. onBindViewHolder puts the product name and cadence details into the subscription view's
 * title and subtitle and wires the click. Other entries are left to the delegates registered
 * beside this one.
 */
package com.lorroza.android.commerce.ui.adapter.crm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.databinding.ItemCustomerSubscriptionDetailsBinding
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionsListViewModel

class CustomerSubscriptionItemAdapterDelegate: AdapterDelegate<List<CustomerSubscriptionsListViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(ItemCustomerSubscriptionDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun isForViewType(items: List<CustomerSubscriptionsListViewModel>, position: Int) = items[position] is CustomerSubscriptionsListViewModel.Item

    override fun onBindViewHolder(items: List<CustomerSubscriptionsListViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        // Smart-casts holder for the rest of the method; another holder type here would throw
        // ClassCastException.
        holder as Holder
        val item = items[position] as CustomerSubscriptionsListViewModel.Item

        holder.binding.run {
            subscriptionView.title = item.productName
            subscriptionView.subtitle = item.subscriptionCadenceDetails

            // Reset on each bind so a reused row calls the item it now shows.
            root.setOnClickListener { item.onClick() }
        }
    }

    class Holder(val binding: ItemCustomerSubscriptionDetailsBinding ): RecyclerView.ViewHolder(binding.root)
}
