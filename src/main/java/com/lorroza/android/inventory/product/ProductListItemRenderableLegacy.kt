/*
 * Holds the display values for one product row and binds them into a RecyclerView item view,
 * loading the thumbnail with Picasso. The two comparison methods let a diffing adapter tell
 * whether a row is the same item and whether it needs rebinding. onClick must be assigned before
 * bind runs, as ProductListConverter does.
 */
package com.lorroza.android.inventory.product

import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.R
import com.lorroza.android.renderables.ListItemRenderable
import com.squareup.picasso.Picasso

/**
 * Represents all properties to display a ProductList item. Equality takes all properties into
 * account to determine when views need to be rebound.
 */
data class ProductListItemRenderableLegacy(
    val name: String,
    val imageUrl: String?,
    val unitsAndPrice: Spannable,
    val isLowStock: Boolean,
    val thumbnailSize: Int
) : ListItemRenderable {
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy, and
     * reading it before assignment throws.
     */
    lateinit var onClick: () -> Unit

    /**
     * Row identity is name plus image URL, so a renamed product counts as a different item.
     */
    override fun areItemsTheSame(other: ListItemRenderable) =
        (other is ProductListItemRenderableLegacy &&
                name == other.name &&
                imageUrl == other.imageUrl)

    /**
     * thumbnailSize is not compared, so a change in size alone does not trigger a rebind.
     */
    override fun areContentsTheSame(other: ListItemRenderable) =
        (other is ProductListItemRenderableLegacy &&
                name == other.name &&
                imageUrl == other.imageUrl &&
                unitsAndPrice == other.unitsAndPrice &&
                isLowStock == other.isLowStock)

    override fun bind(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.name_view).text = name
            findViewById<TextView>(R.id.units_price_view).text = unitsAndPrice

            findViewById<View>(R.id.low_stock_indicator).visibility = if (isLowStock) View.VISIBLE else View.GONE

            // The image is resized to a square of thumbnailSize pixels and cropped to fill it.
            Picasso.get().load(imageUrl)
                .resize(thumbnailSize, thumbnailSize)
                .centerCrop()
                .placeholder(R.drawable.image_fallback)
                .into(findViewById<ImageView>(R.id.inventory_item_image_view))

            setOnClickListener { onClick() }
        }
    }
}
