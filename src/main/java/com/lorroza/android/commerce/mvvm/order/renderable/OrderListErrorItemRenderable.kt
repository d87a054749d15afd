/*
 * Marks an error row in the order list; it binds nothing, and contents match only for the same
 * instance.
 */
package com.lorroza.android.commerce.mvvm.order.renderable

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.renderables.ListItemRenderable

class OrderListErrorItemRenderable : ListItemRenderable {
    override fun bind(holder: RecyclerView.ViewHolder) {}

    override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other
}
