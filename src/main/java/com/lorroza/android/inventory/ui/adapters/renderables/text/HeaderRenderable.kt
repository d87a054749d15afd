/*
 * Shows a list header, resolving its title text against the view's context at bind time.
 */
package com.lorroza.android.inventory.ui.adapters.renderables.text

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.databinding.LayoutItemRecyclerViewHeaderBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable

data class HeaderRenderable(
    val title: TextRenderable
): ListItemRenderable {



    /**
     * Does nothing for a generic holder; the title is set only through the binding overload below.
     */
    override fun bind(holder: RecyclerView.ViewHolder) { }

    fun bind(binding: LayoutItemRecyclerViewHeaderBinding){
        binding.headerTitle.text = title.resolve(binding.root.context)
    }

    /**
     * True only for another header with an equal title.
     */
    override fun areContentsTheSame(other: ListItemRenderable) =
        other is HeaderRenderable
            && title == other.title

}
