/*
 * A product row for a RecyclerView list. Diffing compares its name, image URL and units-and-price
 * text, and bind(binding) fills a LayoutItemProductBinding and loads a square thumbnail with
 * Picasso.
 */
package com.lorroza.android.inventory.product

import android.text.Spannable
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.LayoutItemProductBinding
import com.lorroza.android.renderables.ListItemRenderable
import com.squareup.picasso.Picasso

data class ProductListItemRenderable(
    val name: String,
    val imageUrl: String?,
    val unitsAndPrice: Spannable,
    val thumbnailSize: Int
) : ListItemRenderable {

    /**
     * This is outside the data-class constructor and must be set before the row is clicked, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var onClick: () -> Unit

    /**
     * If other is a different type, rhs is null, so the non-null name never matches and the result
     * is false.
     */
    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        val rhs = other as? ProductListItemRenderable
        return name == rhs?.name && imageUrl == rhs?.imageUrl
    }

    /**
     * thumbnailSize and onClick are left out of the comparison.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        val rhs = other as? ProductListItemRenderable
        return name == rhs?.name &&
            imageUrl == rhs?.imageUrl &&
            unitsAndPrice == rhs?.unitsAndPrice
    }

    fun bind(binding: LayoutItemProductBinding) {
        with(binding) {

            nameView.text = name
            unitsPriceView.text = unitsAndPrice

            // The image is resized to thumbnailSize on both sides and centre-cropped, and
            // image_fallback is shown as the placeholder.
            Picasso.get()
                .load(imageUrl)
                .resize(thumbnailSize, thumbnailSize)
                .centerCrop()
                .placeholder(R.drawable.image_fallback)
                .into(inventoryItemImageView)

            // The listener reads onClick when the click happens, not when the row is bound.
            root.setOnClickListener { onClick() }
        }
    }

    // Views are bound through bind(binding) instead
    override fun bind(holder: RecyclerView.ViewHolder) {
    }
}
