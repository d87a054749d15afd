/*
 * Shows a gift card payment's card number and amount used in two SingleLineViews. The adapter
 * routes GiftCard items here; binding only sets subtitles and wires no listeners or visibility.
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

internal class OrderPaymentGiftCardAdapterDelegate : AdapterDelegate<List<OrderPaymentViewModel>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // Passing false to inflate lets RecyclerView attach the view itself, while parent still
    // supplies the layout params.
    val layoutId = LayoutInflater.from(parent.context).inflate(R.layout.item_order_payment_gift_card, parent, false)
    return Holder(layoutId)
  }

  /**
   * Matches only the GiftCard subtype of OrderPaymentViewModel.
   */
  override fun isForViewType(
    items: List<OrderPaymentViewModel>,
    position: Int
  ) =
    items[position] is OrderPaymentViewModel.GiftCard

  override fun onBindViewHolder(
    items: List<OrderPaymentViewModel>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val cell = items[position] as OrderPaymentViewModel.GiftCard
    holder.itemView.run {
      // Only subtitles are written; both titles come from the inflated layout.
      findViewById<SingleLineView>(R.id.giftCardDetails).subtitle = cell.cardNumber
      findViewById<SingleLineView>(R.id.giftCardAmountUsed).subtitle = cell.amountUsed
    }
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
