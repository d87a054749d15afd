/*
 * Inserts a spacer row between sections of the order details list for each SectionSpacer item. The
 * row carries no data: onCreateViewHolder inflates the spacer layout and onBindViewHolder does
 * nothing. The row therefore looks exactly as inflated, and recycling it needs no reset.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel

/**
 * This is a recyclerview list item that acts as a spacer
 * between each section of the view.
 */
class OrderDetailsSectionSpacerAdapterDelegate : AdapterDelegate<List<OrderItemDetailsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_order_details_section_spacer, parent, false)

        return OrderPaymentCardAdapterDelegate.Holder(view)
    }

    override fun isForViewType(items: List<OrderItemDetailsViewModel>, position: Int): Boolean {
        // Only the item's type matters here; no SectionSpacer fields are read anywhere in this
        // delegate.
        return items[position] is OrderItemDetailsViewModel.SectionSpacer
    }

    override fun onBindViewHolder(
        items: List<OrderItemDetailsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
