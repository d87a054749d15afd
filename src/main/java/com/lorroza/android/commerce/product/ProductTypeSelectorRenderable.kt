/*
 * Renders one product-type choice as a list row. bind fills the title and subtitle views with the
 * resolved text and sends row taps to onClick, while areContentsTheSame looks only at the product
 * type.
 */
package com.lorroza.android.commerce.product

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapi.inventory.model.ProductType

class ProductTypeSelectorRenderable(
    val title: TextRenderable,
    val subtitle: TextRenderable,
    val type: ProductType
) : ListItemRenderable {
    /**
     * This must be assigned before the row is tapped, or the click listener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClick: () -> Unit

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        // Title and subtitle are ignored here, and an item of another class gives null, which
        // never equals the non-null type.
        return type == (other as? ProductTypeSelectorRenderable)?.type
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.title_view).text = title.resolve(context)
            findViewById<TextView>(R.id.subtitle_view).text = subtitle.resolve(context)
            setOnClickListener { onClick() }
        }
    }
}
