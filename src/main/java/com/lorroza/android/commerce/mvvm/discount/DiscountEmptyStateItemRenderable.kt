/*
 * DiscountEmptyStateItemRenderable is a list row that shows a title and a subtitle in place of
 * discounts, and it fills the row through its typed bind method.
 */
package com.lorroza.android.commerce.mvvm.discount

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.databinding.ItemDiscountListEmptyStateBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

class DiscountEmptyStateItemRenderable(
    private val title: TextRenderable,
    private val subtitle: TextRenderable
) : ListItemRenderable {

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        // The class defines no equals, so this is true only when other is this same instance.
        return this == other
    }

    /**
     * This typed overload does the real rendering, and the caller has to pass in the empty-state
     * binding.
     */
    fun bind(binding: ItemDiscountListEmptyStateBinding) {
        binding.emptyListTitle.renderText(title)
        binding.emptyListSubtitle.renderText(subtitle)
    }

    // Empty bind so we don't get errors from bind being unimplemented
    override fun bind(holder: RecyclerView.ViewHolder) {
        return
    }
}
