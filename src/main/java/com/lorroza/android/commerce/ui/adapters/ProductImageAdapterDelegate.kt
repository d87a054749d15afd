/*
 * Handles the Image entries of the product image carousel: it inflates the carousel item layout
 * and loads the entry's ImageRenderable into its ImageView. Positions holding any other entry type
 * are left to other delegates registered in the same manager.
 */
package com.lorroza.android.commerce.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R

class ProductImageAdapterDelegate : AdapterDelegate<List<ProductImageCarouselItemRenderable>>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image_carousel_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.layout_carousel_item_product_details,
                parent,
                false
            )

        return Holder(
            view
        )
    }

    /**
     * PlaceHolder entries return false here, so another delegate must claim them.
     */
    override fun isForViewType(items: List<ProductImageCarouselItemRenderable>, position: Int): Boolean =
        items[position] is ProductImageCarouselItemRenderable.Image

    /**
     * If the holder is not this delegate's Holder or the item is not an Image, nothing is bound.
     */
    override fun onBindViewHolder(items: List<ProductImageCarouselItemRenderable>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as? Holder)?.also { holder ->
            (items[position] as? ProductImageCarouselItemRenderable.Image)
                ?.also {
                    // With no renderable, the view keeps whatever image it showed before.
                    it.imageRenderable?.also { renderable ->
                        holder.image.setImageRenderable(
                            renderable
                        )
                    }
                }
        }
    }
}
