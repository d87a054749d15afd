/*
 * Supplies the Divider rows of the order details list: it claims positions that hold a Divider and
 * inflates the divider layout for them. The row carries no data, so binding does nothing.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel

class OrderDetailsDividerAdapterDelegate : AdapterDelegate<List<OrderItemDetailsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_details_divider, parent, false)
        return OrderPaymentCardAdapterDelegate.Holder(view)
    }

    override fun isForViewType(items: List<OrderItemDetailsViewModel>, position: Int): Boolean {
        return items[position] is OrderItemDetailsViewModel.Divider
    }

    /**
     * Nothing is bound because the divider layout shows no item data, so the same view can be
     * reused unchanged for any Divider position.
     */
    override fun onBindViewHolder(
        items: List<OrderItemDetailsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
