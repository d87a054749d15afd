/*
 * Displays a list of ImageRenderable values as carousel images, one inflated item view per entry.
 * update replaces the whole list and rebinds everything, and onBindViewHolder hands each image to
 * setImageRenderable.
 */
package com.lorroza.android.commerce.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.renderables.ImageRenderable

class ImageRenderableAdapter : RecyclerView.Adapter<ImageRenderableAdapter.Holder>() {

    private val data = mutableListOf<ImageRenderable>()

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image_carousel_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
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

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Choosing between a direct set and a Glide load is left to the shared extension.
        holder.image.setImageRenderable(data[position])
    }

    /**
     * Copies newData and then redraws all rows, so an empty list empties the carousel.
     */
    fun update(newData: List<ImageRenderable>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size
}
