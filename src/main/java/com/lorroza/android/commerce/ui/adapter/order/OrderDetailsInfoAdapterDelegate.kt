/*
 * Renders a title row with a right-side subtitle and an optional lower subtitle for OrderInfo
 * items. The adapter routes a position here when isForViewType sees an OrderInfo.
 * onCreateViewHolder inflates the layout, and onBindViewHolder writes the three strings and hides
 * the lower subtitle when it is absent.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel

/**
 * This list item shows a generic title, right subtitle and subtitle.
 * The subtitle TextView will set its visibility to GONE if it is not present.
 */
class OrderDetailsInfoAdapterDelegate : AdapterDelegate<List<OrderItemDetailsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_order_details_info, parent, false)

        return OrderPaymentCardAdapterDelegate.Holder(view)
    }

    override fun isForViewType(items: List<OrderItemDetailsViewModel>, position: Int): Boolean {
        return items[position] is OrderItemDetailsViewModel.OrderInfo
    }

    override fun onBindViewHolder(
        items: List<OrderItemDetailsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The unchecked cast depends on isForViewType having matched this position to an
        // OrderInfo.
        val item = items[position] as OrderItemDetailsViewModel.OrderInfo

        with (holder.itemView) {
            findViewById<TextView>(R.id.title).text = item.title
            findViewById<TextView>(R.id.subtitleRight).text = item.subtitleRight
            findViewById<TextView>(R.id.subtitle).text = item.subtitle
            // Visibility is set in both directions on every bind because holders are recycled, so
            // a row hidden for one item is shown again for the next. Only null hides it: an empty
            // string keeps the view VISIBLE with no text.
            findViewById<TextView>(R.id.subtitle).visibility = if (item.subtitle != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
