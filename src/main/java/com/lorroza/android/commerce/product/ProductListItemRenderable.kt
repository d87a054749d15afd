/*
 * A single product row that the adapter diffs and binds. Identity compares names, and content
 * compares all four constructor fields. bind fills the texts, shows or hides the low-stock
 * indicator, loads the image with Glide using a fallback placeholder, and routes clicks to
 * onClick.
 */
package com.lorroza.android.commerce.product

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable

data class ProductListItemRenderable(
    val name: String,
    val imageUrl: String?,
    val unitsAndPrice: String,
    val isLowStock: Boolean
) : ListItemRenderable {

    /**
     * Declared outside the constructor, so it is excluded from equals, hashCode and copy. Reading
     * it before assignment throws.
     */
    lateinit var onClick: () -> Unit

    override fun areContentsTheSame(other: ListItemRenderable): Boolean =
        (other as? ProductListItemRenderable)?.let { name == it.name && imageUrl == it.imageUrl && unitsAndPrice == it.unitsAndPrice && isLowStock == it.isLowStock } ?: false

    /**
     * Two rows whose products share a name count as the same item.
     */
    override fun areItemsTheSame(other: ListItemRenderable): Boolean =
        (other as? ProductListItemRenderable)?.let { name == it.name } ?: false

    override fun bind(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.name_view).text = name
            findViewById<TextView>(R.id.units_price_view).text = unitsAndPrice
            findViewById<View>(R.id.low_stock_indicator).visibility = if (isLowStock) View.VISIBLE else View.GONE

            Glide.with(holder.itemView.context)
                .load(imageUrl)
                .placeholder(R.drawable.image_fallback)
                .centerCrop()
                .into(findViewById(R.id.inventory_item_image_view) as ImageView)

            // onClick is read when the click happens, not when bind runs.
            setOnClickListener { onClick() }
        }
    }
}
