/*
 * Shows the email of a PayPal payment in one SingleLineView. The adapter routes PayPal items here,
 * inflates the PayPal layout once per holder, and sets only the subtitle on each bind.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.view.SingleLineView
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel

internal class OrderPaymentPayPalAdapterDelegate : AdapterDelegate<List<OrderPaymentViewModel>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // The inflated view is wrapped in this file's own bare Holder.
    val layoutId = LayoutInflater.from(parent.context).inflate(R.layout.item_order_payment_paypal, parent, false)
    return Holder(layoutId)
  }

  /**
   * Matches only the PayPal subtype.
   */
  override fun isForViewType(
    items: List<OrderPaymentViewModel>,
    position: Int
  ) =
    items[position] is OrderPaymentViewModel.PayPal

  override fun onBindViewHolder(
    items: List<OrderPaymentViewModel>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val cell = items[position] as OrderPaymentViewModel.PayPal
    // The row has no click handler or visibility toggle, so the email subtitle is the only state
    // that changes between binds.
    holder.itemView.run { findViewById<SingleLineView>(R.id.paypalEmail).subtitle = cell.email }
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
