/*
 * Renders one product variant as a list row. bind writes the resolved name and hides the price or
 * stock view when that field is null, and a tap passes this renderable to onClick.
 * areContentsTheSame compares the three text fields, so rows with equal name, price and quantity
 * count as unchanged.
 */
package com.lorroza.android.commerce.product

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class ProductVariantListItemRenderable(
    val name: TextRenderable,
    val price: TextRenderable?,
    val qty: TextRenderable?
) : ListItemRenderable {
    /**
     * This must be set before any tap; passing the renderable lets one handler tell rows apart.
     */
    lateinit var onClick: (ProductVariantListItemRenderable) -> Unit

    override fun bind(holder: RecyclerView.ViewHolder) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.productVariantItemNameView).text = name.resolve(context)
            findViewById<TextView>(R.id.productVariantItemPriceView).apply {
                // GONE rather than INVISIBLE, so a null price leaves no gap, and its text is
                // cleared to null.
                visibility = if (price != null) View.VISIBLE else View.GONE
                text = price?.resolve(context)
            }
            findViewById<TextView>(R.id.productVariantItemStockView).apply {
                visibility = if (qty != null) View.VISIBLE else View.GONE
                text = qty?.resolve(context)
            }
            setOnClickListener { onClick(this@ProductVariantListItemRenderable) }
        }
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        (other as? ProductVariantListItemRenderable)?.run {
            return name == this@ProductVariantListItemRenderable.name &&
                    price == this@ProductVariantListItemRenderable.price &&
                    qty == this@ProductVariantListItemRenderable.qty
        }
        return false
    }
}
