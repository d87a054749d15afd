/*
 * Binds the Image entries of the product image carousel. The delegates manager calls isForViewType
 * to choose the delegate for a position, onCreateViewHolder to build a row from the carousel
 * layout, and then onBindViewHolder to load the item's image.
 */
package com.lorroza.android.inventory.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.inventory.R

class ProductImageAdapterDelegate :
    AdapterDelegate<List<ProductImageCarouselItemRenderable>>() {
    override fun isForViewType(
        items: List<ProductImageCarouselItemRenderable>,
        position: Int
    ): Boolean {
        // Claims only Image entries, so PlaceHolder positions fall to the placeholder delegate.
        return items[position] is ProductImageCarouselItemRenderable.Image
    }

    override fun onBindViewHolder(
        items: List<ProductImageCarouselItemRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // A holder or item of some other kind is skipped without binding, instead of throwing.
        val imageHolder = (holder as? Holder) ?: return
        val item =
            items[position] as? ProductImageCarouselItemRenderable.Image ?: return
        imageHolder.image.setImageRenderable(item.imageRenderable)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_carousel_item_product_details_new, parent, false)
        return Holder(view)
    }

    /**
     * The placeholder delegate also creates its rows with this holder.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image_carousel_item)
    }
}
