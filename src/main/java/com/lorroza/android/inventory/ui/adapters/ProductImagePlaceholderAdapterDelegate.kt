/*
 * Binds the carousel's PlaceHolder entry: it claims only PlaceHolder positions, inflates the
 * placeholder layout and connects a tap on the row to that entry's onClick.
 */
package com.lorroza.android.inventory.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.inventory.R

class ProductImagePlaceholderAdapterDelegate :
    AdapterDelegate<List<ProductImageCarouselItemRenderable>>() {
    override fun isForViewType(
        items: List<ProductImageCarouselItemRenderable>,
        position: Int
    ): Boolean {
        // Positions that hold an Image go to the image delegate.
        return items[position] is ProductImageCarouselItemRenderable.PlaceHolder
    }

    override fun onBindViewHolder(
        items: List<ProductImageCarouselItemRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The item is looked up only when tapped, using the list and position captured at bind
        // time, and an entry there that is not a PlaceHolder is ignored.
        holder.itemView.setOnClickListener {
            when (val item = items[position]) {
                is ProductImageCarouselItemRenderable.PlaceHolder -> item.onClick()
                else -> {
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.layout_carousel_item_product_details_placeholder_new,
                parent,
                false
            )
        return ProductImageAdapterDelegate.Holder(view)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
