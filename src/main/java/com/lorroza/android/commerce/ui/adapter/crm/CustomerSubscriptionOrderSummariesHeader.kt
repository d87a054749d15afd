/*
 * Shows the Header entries of a customer subscription order summaries list as a one-line title
 * row. An AdapterDelegatesManager asks isForViewType about each position, uses onCreateViewHolder
 * to inflate the summaries header layout, and then calls onBindViewHolder, which writes headerText
 * into the headerTitle view.
 */
package com.lorroza.android.commerce.ui.adapter.crm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel

class CustomerSubscriptionOrderSummariesHeader : AdapterDelegate<List<CustomerSubscriptionOrderSummariesViewModel>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_customer_subscription_order_summaries_header, parent, false)
        return Holder(view)
    }

    override fun isForViewType(
        items: List<CustomerSubscriptionOrderSummariesViewModel>,
        position: Int
    ): Boolean {
        return items[position] is CustomerSubscriptionOrderSummariesViewModel.Header
    }

    override fun onBindViewHolder(
        items: List<CustomerSubscriptionOrderSummariesViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because the manager binds this delegate only at positions where
        // isForViewType found a Header. Payloads are ignored, so every bind rewrites the whole
        // title.
        val model = items[position] as CustomerSubscriptionOrderSummariesViewModel.Header
        holder.itemView.findViewById<TextView>(R.id.headerTitle).text = model.headerText
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
