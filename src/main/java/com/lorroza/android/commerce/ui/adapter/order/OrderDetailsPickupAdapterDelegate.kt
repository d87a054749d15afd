/*
 * Binds a LocalPickup item to a row that shows the pickup option name in a TwoLineView, with
 * optional instruction text. The adapter reaches this delegate through isForViewType and inflates
 * the pickup layout once per holder. Both views are rewritten on every bind, so a recycled row
 * keeps nothing from its previous item.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.view.TwoLineView
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel

/**
 * This list item shows the pickup option name and instructions.
 */
class OrderDetailsPickupAdapterDelegate : AdapterDelegate<List<OrderItemDetailsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_order_details_pickup, parent, false)

        return Holder(view)
    }

    override fun isForViewType(items: List<OrderItemDetailsViewModel>, position: Int): Boolean {
        return items[position] is OrderItemDetailsViewModel.LocalPickup
    }

    override fun onBindViewHolder(
        items: List<OrderItemDetailsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast depends on isForViewType having matched a LocalPickup at this position.
        val item = items[position] as OrderItemDetailsViewModel.LocalPickup

        with (holder.itemView) {
            // Null instructions become "", and the next step hides the view for both null and "".
            // Instructions made only of spaces stay VISIBLE, because that check uses isNullOrEmpty
            // rather than a blank check.
            findViewById<TextView>(R.id.orderPickupInfo).text = item.pickupOptionInstructions ?: ""
            findViewById<TextView>(R.id.orderPickupInfo).visibility = if (!item.pickupOptionInstructions.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The option name is passed as it is, and this step sets no visibility on the option
            // view.
            findViewById<TwoLineView>(R.id.orderPickupOption).subtitle = item.pickupOptionName
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
