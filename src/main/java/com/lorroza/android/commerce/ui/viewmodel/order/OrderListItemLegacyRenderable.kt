/*
 * A legacy order row that fills the title, subtitle and caption views from its three strings and
 * forwards clicks to an assigned handler.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.renderables.ListItemRenderable

data class OrderListItemLegacyRenderable(val orderNumber: String, val orderSubtitle: String, val total: String) : ListItemRenderable {

  /**
   * This is outside the constructor, so equals and hashCode ignore it. If it is never assigned, a
   * click throws UninitializedPropertyAccessException.
   */
  lateinit var onClick: () -> Unit

  /**
   * Compares orderNumber, subtitle and total. A change in any of them is seen as a content
   * change.
   */
  override fun areContentsTheSame(other: ListItemRenderable): Boolean {
    return this == other
  }

  override fun areItemsTheSame(other: ListItemRenderable): Boolean {
    // A renderable of another type gives null here, and null never equals the non-null
    // orderNumber.
    return orderNumber == (other as? OrderListItemLegacyRenderable)?.orderNumber
  }

  override fun bind(holder: RecyclerView.ViewHolder) {
    with(holder.itemView) {
      findViewById<TextView>(R.id.title).text = orderNumber
      findViewById<TextView>(R.id.subtitle).text = orderSubtitle
      findViewById<TextView>(R.id.caption).text = total

      setOnClickListener { onClick() }
    }
  }
}
