/*
 * An error row for the order list, and binding it leaves the row's view untouched.
 */
package com.lorroza.android.commerce.ui.presenter.order

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.renderables.ListItemRenderable

internal class OrderListErrorItemRenderable() : ListItemRenderable {

  override fun bind(holder: RecyclerView.ViewHolder) {
  }

  /**
   * Identity equality, so every new instance counts as changed content.
   */
  override fun areContentsTheSame(other: ListItemRenderable) = this == other
}
