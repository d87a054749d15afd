/*
 * Renders placeholder entries of the product image carousel. isForViewType claims positions that
 * hold a PlaceHolder, onCreateViewHolder inflates the placeholder layout, and onBindViewHolder
 * connects a tap to that item's onClick.
 */
package com.lorroza.android.commerce.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R

class ProductImagePlaceholderAdapterDelegate :
    AdapterDelegate<List<ProductImageCarouselItemRenderable>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun isForViewType(
        items: List<ProductImageCarouselItemRenderable>,
        position: Int
    ) = items[position] is ProductImageCarouselItemRenderable.PlaceHolder

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_carousel_item_product_details_placeholder,
            parent,
            false
        )
        return ProductImageAdapterDelegate.Holder(itemView)
    }

    override fun onBindViewHolder(
        items: List<ProductImageCarouselItemRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The item is looked up only on tap, using the position captured at bind. If that entry is
        // not a PlaceHolder or its onClick is null, the tap does nothing.
        holder.itemView.setOnClickListener {
            val item =
                items[position] as? ProductImageCarouselItemRenderable.PlaceHolder
            item?.onClick?.invoke()
        }
    }
}
