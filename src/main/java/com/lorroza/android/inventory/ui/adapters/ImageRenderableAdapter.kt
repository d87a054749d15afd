/*
 * Shows a simple image carousel: update swaps in a whole new list and redraws it, and each bound
 * row passes its ImageRenderable to setImageRenderable, which picks how to load it.
 */
package com.lorroza.android.inventory.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.R
import com.lorroza.android.renderables.ImageRenderable

class ImageRenderableAdapter : RecyclerView.Adapter<ImageRenderableAdapter.Holder>() {
    private val data = mutableListOf<ImageRenderable>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.layout_carousel_item_product_details_new,
                parent,
                false
            )
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]

        holder.image.setImageRenderable(item)
    }

    /**
     * The items are copied into the adapter's own list, so later changes to newData have no effect
     * until update is called again.
     */
    fun update(newData: List<ImageRenderable>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Found once per holder, so rebinding a recycled row reuses the view without searching the
         * layout again.
         */
        val image: ImageView = itemView.findViewById(R.id.image_carousel_item)
    }

}
