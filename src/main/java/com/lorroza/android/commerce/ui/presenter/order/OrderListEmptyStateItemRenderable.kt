/*
 * Binds an empty-order-list row by rendering its two TextRenderable values into the row's title
 * and subtitle TextViews each time the holder is bound.
 */
package com.lorroza.android.commerce.ui.presenter.order

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable
import android.widget.TextView

internal class OrderListEmptyStateItemRenderable(private val title: TextRenderable, private val message: TextRenderable) : ListItemRenderable {

  /**
   * This is not a data class and defines no equals, so this is identity: two separate instances
   * never count as the same content.
   */
  override fun areContentsTheSame(other: ListItemRenderable) = this == other

  override fun bind(holder: RecyclerView.ViewHolder) {
    holder.itemView.findViewById<TextView>(R.id.emptyListTitle).renderText(title)
    holder.itemView.findViewById<TextView>(R.id.emptyListSubtitle).renderText(message)
  }
}
