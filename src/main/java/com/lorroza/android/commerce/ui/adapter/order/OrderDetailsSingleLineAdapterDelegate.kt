/*
 * Renders a single-line order detail row inside a delegating RecyclerView adapter built from
 * AdapterDelegate parts. The adapter asks isForViewType whether this delegate owns a position,
 * calls onCreateViewHolder once per new view, and calls onBindViewHolder each time a view is
 * reused. Binding copies the cell's title and subtitle into the SingleLineView and sets or clears
 * its click handler.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.view.SingleLineView
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel

/**
 * Displays any [OrderItemDetailsViewModel.SingleLine] cell.
 */
internal class OrderDetailsSingleLineAdapterDelegate :
    AdapterDelegate<List<OrderItemDetailsViewModel>>() {
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val viewHolderLayout = LayoutInflater.from(parent.context)
      .inflate(
        R.layout.item_order_details_single_line,
        parent,
        false
      )
    // Reuses the payment card delegate's plain Holder, which only wraps the inflated view.
    return OrderPaymentCardAdapterDelegate.Holder(
      viewHolderLayout
    )
  }

  /**
   * Any delegate whose check also matches SingleLine would compete for the same rows, so the
   * subtype tests across delegates must not overlap.
   */
  override fun isForViewType(
    items: List<OrderItemDetailsViewModel>,
    position: Int
  ) =
    items[position] is OrderItemDetailsViewModel.SingleLine

  override fun onBindViewHolder(
    items: List<OrderItemDetailsViewModel>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    // The cast cannot fail, because the adapter routes only positions where isForViewType returned
    // true.
    val cell = items[position] as OrderItemDetailsViewModel.SingleLine
    holder.itemView.run {
      findViewById<SingleLineView>(R.id.orderDetailsSingleLine).title = cell.title
      findViewById<SingleLineView>(R.id.orderDetailsSingleLine).subtitle = cell.subtitle
      // setOnClickListener returns Unit, so let never yields null and the elvis branch runs only
      // when onClick is null. There it clears the listener so a recycled row keeps no handler from
      // an earlier cell.
      cell.onClick?.let { onClick ->
        findViewById<SingleLineView>(R.id.orderDetailsSingleLine).setOnClickListener { onClick.invoke() }
      } ?: findViewById<SingleLineView>(R.id.orderDetailsSingleLine).setOnClickListener(null)
    }
  }
}
