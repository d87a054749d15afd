/*
 * Renders a two-line order detail row through a delegating RecyclerView adapter. The adapter
 * routes TwoLine items here via isForViewType, inflates the two-line layout in onCreateViewHolder,
 * and fills the TwoLineView in onBindViewHolder on every bind. Each bind clears the old click
 * listener first, then attaches a new one only when the cell supplies onClick.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.view.TwoLineView
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel

/**
 * Displays any [OrderItemDetailsViewModel.TwoLine] cell.
 */
internal class OrderDetailsTwoLineAdapterDelegate :
    AdapterDelegate<List<OrderItemDetailsViewModel>>() {
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val layoutId = LayoutInflater.from(parent.context)
        .inflate(
            R.layout.item_order_details_two_line,
            parent, false
        )
    // Wraps the view in the shared plain Holder from the payment card delegate.
    return OrderPaymentCardAdapterDelegate.Holder(
        layoutId
    )
  }

  /**
   * Only TwoLine items match, so SingleLine items are left to their own delegate.
   */
  override fun isForViewType(
      items: List<OrderItemDetailsViewModel>,
      position: Int
  ) =
      items[position] is OrderItemDetailsViewModel.TwoLine

  override fun onBindViewHolder(
      items: List<OrderItemDetailsViewModel>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: List<Any>
  ) {
    val cell = items[position] as OrderItemDetailsViewModel.TwoLine
    holder.itemView.run {
      findViewById<TwoLineView>(R.id.orderDetailsTwoLine).title = cell.title
      findViewById<TwoLineView>(R.id.orderDetailsTwoLine).subtitle = cell.subtitle
      // Clearing before the optional set means a recycled row whose new cell has no onClick loses
      // the previous cell's listener.
      findViewById<TwoLineView>(R.id.orderDetailsTwoLine).setOnClickListener(null)
      cell.onClick?.let { onClick ->
        findViewById<TwoLineView>(R.id.orderDetailsTwoLine).setOnClickListener { onClick.invoke() }
      }
    }
  }
}
