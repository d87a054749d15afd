/*
 * Shows the Header entries of a customer subscriptions list as a single title row, as one delegate
 * that an AdapterDelegatesManager checks for each position. The manager calls isForViewType to
 * pick this delegate, onCreateViewHolder to inflate the header layout, and onBindViewHolder to
 * copy the header text into its title view.
 */
package com.lorroza.android.commerce.ui.adapter.crm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionsListViewModel

class CustomerSubscriptionHeaderAdapterDelegate :
    AdapterDelegate<List<CustomerSubscriptionsListViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_customer_subscription_header, parent, false)
        return Holder(view)
    }

    override fun isForViewType(
        items: List<CustomerSubscriptionsListViewModel>,
        position: Int
    ): Boolean {
        // Accepts only the Header subtype, so other entries in the same list are left for other
        // delegates registered with the same manager.
        return items[position] is CustomerSubscriptionsListViewModel.Header
    }

    override fun onBindViewHolder(
        items: List<CustomerSubscriptionsListViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val model = items[position] as CustomerSubscriptionsListViewModel.Header
        holder.itemView.findViewById<TextView>(R.id.headerTitle).text = model.headerText
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
