/*
 * Shows a titled section of label and content rows inside an order detail list. The RecyclerView
 * bind(holder) does nothing, so callers must pass the layout binding to bind(binding). That method
 * clears rows left from an earlier bind, then inflates one row view per
 * ListItemAdditionalInfoItemRenderable and registers each with both the container and its flow
 * helper. An empty list leaves only the title.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.LayoutItemOrderDetailsAdditionalInfoBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemAdditionalInfoRenderable(
    val title: TextRenderable,
    val additionalInfoList: List<ListItemAdditionalInfoItemRenderable>
) : ListItemRenderable {
    /**
     * Data class equality compares the title and the row list element by element, so two sections
     * with equal rows count as unchanged.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return this == other
    }

    // Rendering is done through bind(binding)
    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    fun bind(binding: LayoutItemOrderDetailsAdditionalInfoBinding) {
        binding.titleTextView.renderText(title)

        // Rows of an earlier bind are removed from the container and the flow first, so a
        // rebound holder shows only this item's rows.
        binding.additionalInfoItemsFlow.referencedIds.forEach { id ->
            val old = binding.additionalInfoItemsContainer.findViewById<View>(id)
            binding.additionalInfoItemsFlow.removeView(old)
            binding.additionalInfoItemsContainer.removeView(old)
        }
        additionalInfoList.forEach { additionalInfoItem ->
            val itemView = LayoutInflater.from(binding.root.context)
                .inflate(
                R.layout.layout_item_order_details_additional_info_item,
                binding.additionalInfoItemsContainer,
                false
                )
                .apply {
                    // The flow tracks views by id, and the next bind finds old rows through
                    // referencedIds, so each row needs its own generated id.
                    id = View.generateViewId()
                    binding.additionalInfoItemsContainer.addView(this)
                    binding.additionalInfoItemsFlow.addView(this)
                }

            itemView
                .apply {
                    // The lookups run on this row's view, because every row repeats the same child
                    // ids.
                    findViewById<TextView>(R.id.additionalInfoLabel).renderText(additionalInfoItem.label)
                    findViewById<TextView>(R.id.additionalInfoContent).renderText(additionalInfoItem.content)
                }
        }
    }
}
