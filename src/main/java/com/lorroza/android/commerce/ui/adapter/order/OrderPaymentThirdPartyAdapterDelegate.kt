/*
 * Binds third-party payment cells, showing an optional billing address and a block of additional
 * detail text. The adapter routes ThirdParty items here. Each bind sets the address container's
 * visibility, fills the address, wires tap and long-press callbacks to the cell, and writes the
 * extra info.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel

internal class OrderPaymentThirdPartyAdapterDelegate : AdapterDelegate<List<OrderPaymentViewModel>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val layoutId = LayoutInflater.from(parent.context)
      .inflate(
        R.layout.item_order_payment_third_party_details,
        parent,
        false
      )
    return Holder(
      layoutId
    )
  }

  override fun isForViewType(
    items: List<OrderPaymentViewModel>,
    position: Int
  ) =
    items[position] is OrderPaymentViewModel.ThirdParty

  override fun onBindViewHolder(
    items: List<OrderPaymentViewModel>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val cell = items[position] as OrderPaymentViewModel.ThirdParty
    holder.itemView.run {
      // Unlike the card layout, only the container is toggled here; no separate label is hidden.
      findViewById<FrameLayout>(R.id.paymentBillingAddressContainer).visibility =
        if (cell.isBillingAddressVisible) View.VISIBLE else View.GONE
      findViewById<TextView>(R.id.paymentBillingAddress).text = cell.billingAddress
      // The tap and long-press handlers are rebound on each bind, so they always call the current
      // cell's callbacks.
      findViewById<FrameLayout>(R.id.paymentBillingAddressContainer).setOnClickListener { cell.onAddressClick() }
      // Returning true consumes the long press.
      findViewById<FrameLayout>(R.id.paymentBillingAddressContainer).setOnLongClickListener {
        cell.onAddressLongClick()
        true
      }
      // additionalInfo is written on every bind, whether or not the address block is shown.
      findViewById<TextView>(R.id.thirdPartyAdditionalDetailsText).text = cell.additionalInfo
    }
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
