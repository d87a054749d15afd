/*
 * Holds one order history entry, an optional description and a timestamp, and renders both into a
 * typed binding; the holder-based bind does nothing.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.commerce.databinding.ItemOrderHistoryBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderHistoryRenderable(
    val description: TextRenderable?,
    val timestamp: TextRenderable
) : ListItemRenderable {

    /**
     * Both fields make up identity, so an edited description counts as a different item rather
     * than changed content. For another type, item is null and the non-null timestamp fails the
     * check.
     */
    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        val item = other as? ListItemOrderHistoryRenderable
        return description == item?.description && timestamp == item?.timestamp
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return this == other
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        // NOOP
    }

    fun bind(binding: ItemOrderHistoryBinding) {
        // When description is null, that view is cleared.
        if (description != null) binding.historyDescription.renderText(description) else binding.historyDescription.text = null
        binding.historyInfo.renderText(timestamp)
    }
}
