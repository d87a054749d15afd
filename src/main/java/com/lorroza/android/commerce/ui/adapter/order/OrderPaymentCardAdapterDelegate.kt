/*
 * Binds credit-card payment cells for a list of OrderPaymentViewModel items. The adapter routes
 * CreditCard items here, inflates the card details layout, and on each bind shows or hides the
 * billing address block, fills the address, card number and payment type text, and wires tap and
 * long-press callbacks back to the cell. The nested Holder is also reused by the order detail
 * delegates.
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
import com.lorroza.android.commerce.common.ui.view.SingleLineView
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel

/**
 * Displays any [OrderPaymentViewModel.CreditCard] cell.
 */
internal class OrderPaymentCardAdapterDelegate : AdapterDelegate<List<OrderPaymentViewModel>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val layoutId = LayoutInflater.from(parent.context)
      .inflate(
        R.layout.item_order_payment_credit_card_details,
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
    items[position] is OrderPaymentViewModel.CreditCard

  override fun onBindViewHolder(
    items: List<OrderPaymentViewModel>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val cell = items[position] as OrderPaymentViewModel.CreditCard
    holder.itemView.run {
      // The label and its container share the isBillingAddressVisible flag, so both appear or
      // vanish together and GONE frees their space.
      findViewById<TextView>(R.id.billingAddressLabel).visibility =
        if (cell.isBillingAddressVisible) View.VISIBLE else View.GONE
      findViewById<FrameLayout>(R.id.paymentBillingAddressContainer).visibility =
        if (cell.isBillingAddressVisible) View.VISIBLE else View.GONE
      findViewById<TextView>(R.id.paymentBillingAddress).text = cell.billingAddress
      // Each lambda captures the current cell, so a rebind replaces handlers that point at a
      // previous cell.
      findViewById<FrameLayout>(R.id.paymentBillingAddressContainer).setOnClickListener { cell.onAddressClick() }
      // Returning true marks the long press as handled.
      findViewById<FrameLayout>(R.id.paymentBillingAddressContainer).setOnLongClickListener {
        cell.onAddressLongClick()
        true
      }
      // The card number goes into the subtitle of the cardDetails line; its title comes from the
      // layout, not from this code.
      findViewById<SingleLineView>(R.id.cardDetails).subtitle = cell.cardNumber
      findViewById<TextView>(R.id.externalPaymentView).text = cell.paymentTypeInfo
      findViewById<TextView>(R.id.externalPaymentView).setOnClickListener { cell.onPaymentProviderClick() }
    }
  }

  /**
   * A bare ViewHolder with no cached views, so every bind looks views up with findViewById.
   */
  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
