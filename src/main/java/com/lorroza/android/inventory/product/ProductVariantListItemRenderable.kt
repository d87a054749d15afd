/*
 * List row for a product variant. bind writes the resolved name into its view and shows the price
 * and stock views only when those values are present, hiding them otherwise. A click reports this
 * row through onClick. areContentsTheSame compares the three texts so the list can tell changed
 * rows from unchanged ones.
 */
package com.lorroza.android.inventory.product

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.R
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable

data class ProductVariantListItemRenderable(val name: TextRenderable,
                                            val price: TextRenderable?,
                                            val qty: TextRenderable?) : ListItemRenderable {

    /**
     * onClick is declared outside the constructor, so equals, hashCode and copy ignore it. It must
     * be assigned before the row is first clicked, or reading the lateinit throws.
     */
    lateinit var onClick: (ProductVariantListItemRenderable) -> Unit

    override fun bind(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.productVariantItemNameView).apply {
                text = this@ProductVariantListItemRenderable.name.resolve(context)
            }

            findViewById<TextView>(R.id.productVariantItemPriceView).apply {
                // A null price hides the view with GONE, so it takes no space instead of leaving
                // an empty gap.
                visibility = price?.run { View.VISIBLE } ?: View.GONE
                text = price?.resolve(context)
            }

            findViewById<TextView>(R.id.productVariantItemStockView).apply {
                visibility = qty?.run { View.VISIBLE } ?: View.GONE
                text = qty?.resolve(context)
            }

            // The listener reads onClick only when a click happens, not during bind.
            setOnClickListener { onClick(this@ProductVariantListItemRenderable) }
        }
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return other is ProductVariantListItemRenderable &&
                name == other.name &&
                price == other.price &&
                qty == other.qty
    }
}
