/*
 * Marks a progress footer for a list shown in a staggered grid. It is a single shared object, so
 * equality means identity. Its layout work happens only in the binding-based bind, which makes the
 * footer span the full width.
 */
package com.lorroza.android.asset.ui.renderable

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorroza.android.asset.databinding.ItemProgressFooterBinding
import com.lorroza.android.renderables.ListItemRenderable

object StaggeredLayoutProgressFooter : ListItemRenderable {

    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Because the footer is an object, this is true only when other is that same instance, so any
     * other renderable compares as different content.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean =
        (other as? StaggeredLayoutProgressFooter) == this

    /**
     * The root view's layoutParams must already be StaggeredGridLayoutManager.LayoutParams, or the
     * cast throws.
     */
    fun bind(binding: ItemProgressFooterBinding) {
        // The footer spans every column of the staggered grid
        (binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
    }
}
