/*
 * Describes the row shown when the order list is empty, rendering its title and message
 * TextRenderables into the item's binding, while the holder-based bind does nothing.
 */
package com.lorroza.android.commerce.mvvm.order.renderable

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.databinding.ItemOrderListEmptyStateBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

class OrderListEmptyStateItemRenderable(
    private val title: TextRenderable,
    private val message: TextRenderable,
) : ListItemRenderable {
    override fun bind(holder: RecyclerView.ViewHolder) {}

    /**
     * This class has no equals override, so contents match only for the same instance.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other

    fun bind(binding: ItemOrderListEmptyStateBinding) {
        binding.emptyListTitle.renderText(title)
        binding.emptyListSubtitle.renderText(message)
    }
}
