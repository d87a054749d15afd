/*
 * Holds the display data for one product row and binds it to the row layout. List diffing treats
 * two rows as the same item when name and imageUrl match, and as having the same contents when
 * unitsAndPrice and isLowStock also match. bind(binding) fills the text views, toggles the
 * low-stock marker, loads a square thumbnail with Picasso and attaches the click handler.
 */
package com.lorroza.android.inventory.product

import android.text.Spannable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.LayoutItemProductInStoreBinding
import com.lorroza.android.renderables.ListItemRenderable
import com.squareup.picasso.Picasso

internal data class StoreProductListItemRenderable(
        val name: String,
        val imageUrl: String?,
        val unitsAndPrice: Spannable,
        val isLowStock: Boolean,
        val thumbnailSize: Int
) : ListItemRenderable {
    /**
     * This must be assigned before the row is clicked, or reading it throws. Because it sits
     * outside the constructor, it is left out of the data-class equals and copy.
     */
    lateinit var onClick: () -> Unit

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        // When other is a different renderable type, the safe cast yields null and the non-null
        // name never matches, so the result is false.
        return this.name == (other as? StoreProductListItemRenderable)?.name &&
                this.imageUrl == (other as? StoreProductListItemRenderable)?.imageUrl
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        // thumbnailSize and onClick are not compared, so a change to either alone does not count
        // as changed content.
        return this.name == (other as? StoreProductListItemRenderable)?.name &&
                this.imageUrl == (other as? StoreProductListItemRenderable)?.imageUrl &&
                this.unitsAndPrice == (other as? StoreProductListItemRenderable)?.unitsAndPrice &&
                this.isLowStock == (other as? StoreProductListItemRenderable)?.isLowStock
    }

    // Views are bound through bind(binding)
    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    fun bind(binding: LayoutItemProductInStoreBinding) {
        binding.nameView.text = name
        binding.unitsPriceView.text = unitsAndPrice
        // GONE also frees the indicator's layout space, rather than only hiding it.
        binding.lowStockIndicator.visibility = if (isLowStock) View.VISIBLE else View.GONE
        // The image is resized to a thumbnailSize square and center-cropped, with the fallback
        // drawable shown in the meantime.
        Picasso.get()
                .load(imageUrl)
                .resize(thumbnailSize, thumbnailSize)
                .centerCrop()
                .placeholder(R.drawable.image_fallback)
                .into(binding.inventoryItemImageView)
        // The listener reads onClick when clicked, not when bound.
        binding.root.setOnClickListener { onClick() }
    }
}
