/*
 * Shows a Shipping item as one card with the address, delivery option, carrier, tracking number
 * and a shipping-labels entry, and forwards taps to the item's callbacks. isForViewType routes
 * Shipping items here. For each block, onBindViewHolder sets visibility from the item, writes its
 * text and attaches listeners. Every visibility is set in both directions and every listener is
 * replaced on each bind, because a recycled view still carries the previous order's state and
 * lambdas.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.view.SingleLineView
import com.lorroza.android.commerce.common.ui.view.TwoLineView
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel

/**
 * This list item shows the Shipping Address, Delivery Option, Carrier, Tracking Number
 * and Shipping Labels.
 *
 * The address TextView will set its visibility to GONE if it is blank.
 * The Shipping Address container handles clicks and long clicks.
 * The Delivery Option, Carrier and Tracking Number will set their visibility to GONE
 * if they are blank.
 * The Shipping Labels container is only shown when isShippingLabelVisible is set.
 */
class OrderDetailsShippingAdapterDelegate : AdapterDelegate<List<OrderItemDetailsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_order_details_shipping, parent, false)

        return OrderPaymentCardAdapterDelegate.Holder(view)
    }

    override fun isForViewType(items: List<OrderItemDetailsViewModel>, position: Int): Boolean {
        return items[position] is OrderItemDetailsViewModel.Shipping
    }

    override fun onBindViewHolder(
        items: List<OrderItemDetailsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The unchecked cast depends on isForViewType having matched a Shipping item at this
        // position.
        val item = items[position] as OrderItemDetailsViewModel.Shipping

        with (holder.itemView) {
            // isNullOrBlank hides the address for null, "" or text made only of spaces. The
            // container's listeners below are attached whatever this visibility is.
            findViewById<TextView>(R.id.orderShippingAddress).visibility = if (!item.address.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<TextView>(R.id.orderShippingAddress).text = item.address
            findViewById<FrameLayout>(R.id.orderShippingAddressContainer).setOnClickListener {
                item.addressOnClick()
            }
            // Returning true marks the long press as consumed, so the click listener above does
            // not also fire when the press ends.
            findViewById<FrameLayout>(R.id.orderShippingAddressContainer).setOnLongClickListener {
                item.addressOnLongClick()
                true
            }

            findViewById<TwoLineView>(R.id.orderDeliveryOption).visibility = if (!item.deliveryOption.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<TwoLineView>(R.id.orderDeliveryOption).subtitle = item.deliveryOption

            findViewById<TwoLineView>(R.id.orderCarrier).visibility = if (!item.carrier.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<TwoLineView>(R.id.orderCarrier).subtitle = item.carrier

            // A GONE view receives no touches, so the click listener set below only runs while a
            // tracking number is shown.
            findViewById<TwoLineView>(R.id.orderTrackingNumber).visibility = if (!item.trackingNumber.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<TwoLineView>(R.id.orderTrackingNumber).subtitle = item.trackingNumber
            findViewById<TwoLineView>(R.id.orderTrackingNumber).setOnClickListener {
                item.trackingNumberOnClick()
            }

            // The condition is negated: a false isShippingLabelVisible gives GONE and a true one
            // gives VISIBLE.
            findViewById<LinearLayout>(R.id.shippingLabelsContainer).visibility = if (!item.isShippingLabelVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The listener goes on the nested SingleLineView inside the container, not on the
            // container, so only taps on that view reach shippingLabelOnClick.
            findViewById<LinearLayout>(R.id.shippingLabelsContainer).findViewById<SingleLineView>(R.id.shippingLabelsText).setOnClickListener {
                item.shippingLabelOnClick()
            }
        }
    }
}
