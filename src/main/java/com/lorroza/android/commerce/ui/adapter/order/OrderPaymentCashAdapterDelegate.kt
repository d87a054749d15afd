/*
 * Binds cash payment cells, showing the cash amount, the change, and a payment type text that
 * responds to taps. The adapter routes Cash items here and inflates the cash layout; each bind
 * sets visibility for the cash and change rows separately, each paired with its own divider.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.view.DividerView
import com.lorroza.android.commerce.common.ui.view.SingleLineView
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel

/**
 * Same delegate pattern as the card delegate, but with its own Holder and a layout that has no
 * billing address.
 */
internal class OrderPaymentCashAdapterDelegate : AdapterDelegate<List<OrderPaymentViewModel>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val layoutId = LayoutInflater.from(parent.context)
      .inflate(
        R.layout.item_order_payment_cash,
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
    items[position] is OrderPaymentViewModel.Cash

  override fun onBindViewHolder(
    items: List<OrderPaymentViewModel>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val cell = items[position] as OrderPaymentViewModel.Cash
    holder.itemView.run {
      // The subtitle is set even when the row is about to be hidden, so a later bind that shows
      // the row never displays stale text.
      findViewById<SingleLineView>(R.id.cashView).subtitle = cell.cash
      findViewById<SingleLineView>(R.id.cashView).visibility =
        if (cell.isCashVisible) View.VISIBLE else View.GONE
      // The divider follows the cash row's flag, so hiding the row never leaves a stray separator.
      // For example, with isCashVisible false and isChangeVisible true, only the change row and
      // its divider remain.
      findViewById<DividerView>(R.id.cashDivider).visibility = if (cell.isCashVisible) View.VISIBLE else View.GONE
      findViewById<SingleLineView>(R.id.changeView).subtitle = cell.change
      findViewById<SingleLineView>(R.id.changeView).visibility = if (cell.isChangeVisible) View.VISIBLE else View.GONE
      findViewById<DividerView>(R.id.changeDivider).visibility = if (cell.isChangeVisible) View.VISIBLE else View.GONE
      // The payment type text and its tap callback are refreshed on every bind, because recycled
      // views may carry another cell's values.
      findViewById<TextView>(R.id.externalPaymentView).text = cell.paymentTypeInfo
      findViewById<TextView>(R.id.externalPaymentView).setOnClickListener { cell.onPaymentProviderClick() }
    }
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
