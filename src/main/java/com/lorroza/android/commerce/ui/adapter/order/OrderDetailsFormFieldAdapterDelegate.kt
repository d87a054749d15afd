/*
 * Renders one order-item form field row in the order details list. The adapter asks isForViewType
 * whether the item at a position is an OrderItemFormField and inflates the row once per holder,
 * and each bind copies itemFormData into the row's single TextView.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel
import android.view.View

/**
 * This list item shows the form data of an order item.
 */
class OrderDetailsFormFieldAdapterDelegate : AdapterDelegate<List<OrderItemDetailsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_order_details_form_field, parent, false)

        return Holder(view)
    }

    override fun isForViewType(items: List<OrderItemDetailsViewModel>, position: Int): Boolean {
        return items[position] is OrderItemDetailsViewModel.OrderItemFormField
    }

    override fun onBindViewHolder(
        items: List<OrderItemDetailsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The unchecked cast relies on the adapter having picked this delegate through
        // isForViewType for the same position; any other item type here throws ClassCastException.
        val item = items[position] as OrderItemDetailsViewModel.OrderItemFormField

        with (holder.itemView) {
            // Payloads are ignored, so every bind, full or partial, rewrites the text.
            findViewById<TextView>(R.id.orderItemFormField).text = item.itemFormData
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
