/*
 * Renders an empty-list message as a list item by writing a title and a subtitle into an
 * empty-state binding.
 */
package com.lorroza.android.inventory.ui.renderables

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.databinding.ItemInventoryListEmptyStateBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

class ProductEmptyStateItemRenderable(
    private val title: TextRenderable,
    private val subtitle: TextRenderable
) : ListItemRenderable {

    /**
     * This overload does the rendering; the holder overload below leaves the view untouched.
     */
    fun bind(binding: ItemInventoryListEmptyStateBinding) {
        binding.emptyListTitle.renderText(this.title)
        binding.emptyListSubtitle.renderText(this.subtitle)
    }

    override fun bind(holder: RecyclerView.ViewHolder) {}

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        // The class does not override equals, so this matches only the very same instance.
        return this == other
    }
}
