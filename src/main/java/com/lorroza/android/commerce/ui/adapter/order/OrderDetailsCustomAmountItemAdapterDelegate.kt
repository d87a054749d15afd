/*
 * Renders the CustomAmount kind of order item in the order details list, showing its name,
 * quantity, unit price and an optional description. OrderDetailsAdapter registers this delegate,
 * and its manager sends positions that hold a CustomAmount here to create and bind the row.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel

class OrderDetailsCustomAmountItemAdapterDelegate : AdapterDelegate<List<OrderItemDetailsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_order_details_custom_amount_order_item, parent, false)
        return Holder(view)
    }

    override fun isForViewType(items: List<OrderItemDetailsViewModel>, position: Int): Boolean {
        return items[position] is OrderItemDetailsViewModel.OrderItem.CustomAmount
    }

    override fun onBindViewHolder(
        items: List<OrderItemDetailsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val model = items[position] as OrderItemDetailsViewModel.OrderItem.CustomAmount
        holder.itemView.findViewById<TextView>(R.id.orderItemName).text = model.name
        // Quantity is shown through toString, so a quantity of 3 appears as the plain text 3, with
        // no unit or formatting.
        holder.itemView.findViewById<TextView>(R.id.orderItemQuantity).text = model.quantity.toString()

        holder.itemView.findViewById<TextView>(R.id.orderItemDescription).text = model.description
        // With a null description the text is cleared and the view is set to GONE, so it takes no
        // space. A recycled row shows the view again as soon as a non-null description arrives.
        holder.itemView.findViewById<TextView>(R.id.orderItemDescription).isVisible = model.description != null
        holder.itemView.findViewById<TextView>(R.id.orderItemUnitPrice).text = model.price
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
