/*
 * Holds a header title for a list row and writes it into a typed view binding. The generic holder
 * bind is empty, so the text reaches the view only through the binding overload.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapp.databinding.LayoutItemSellSheetHeaderBinding

data class SellSheetHeaderRenderable(
    val title: TextRenderable
) : ListItemRenderable {

    /**
     * Only the title decides content equality, and any other renderable type never matches.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return other is SellSheetHeaderRenderable
                && title == other.title
    }

    override fun bind(holder: RecyclerView.ViewHolder) {}

    fun bind(binding: LayoutItemSellSheetHeaderBinding) {
        binding.headerTitle.text = title.resolve(binding.root.context)
    }
}
