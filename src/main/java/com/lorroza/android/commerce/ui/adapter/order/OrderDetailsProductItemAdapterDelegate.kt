/*
 * Renders one ordered product, with its image, name, quantity, variant, SKU and unit price, and
 * makes the whole row clickable. isForViewType matches only OrderItem.Product, so other OrderItem
 * subtypes need their own delegate. Each bind resets the click listener, starts a Glide image load
 * into the row's ImageView, and rewrites every text and visibility, because the holder may still
 * show a previous product.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel

/**
 * This list item shows information about the order item that was ordered.
 *
 * The variant TextView will set its visibility to GONE if it is empty.
 *
 * The sku TextView will set its visibility to GONE if it is blank.
 *
 * A placeholder image and image fallback is set to the item image.
 */
class OrderDetailsProductItemAdapterDelegate : AdapterDelegate<List<OrderItemDetailsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_order_details_product_order_item, parent, false)

        return Holder(view)
    }

    override fun isForViewType(items: List<OrderItemDetailsViewModel>, position: Int): Boolean {
        return items[position] is OrderItemDetailsViewModel.OrderItem.Product
    }

    override fun onBindViewHolder(
        items: List<OrderItemDetailsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on isForViewType having matched an OrderItem.Product at this position.
        val item = items[position] as OrderItemDetailsViewModel.OrderItem.Product

        with (holder.itemView) {
            // The listener is replaced on every bind, so a recycled row calls onClick with the
            // productId of the item it now shows, not the one it held before.
            setOnClickListener {
                item.onClick(item.productId)
            }

            // Glide shows image_placeholder while loading and image_fallback when imageUrl is
            // null. A new load into the same ImageView replaces the earlier request for a recycled
            // row.
            Glide.with(findViewById<ImageView>(R.id.orderItemImage).context)
                .load(item.imageUrl)
                .placeholder(R.drawable.image_placeholder)
                .fallback(R.drawable.image_fallback)
                .centerCrop()
                .into(findViewById<ImageView>(R.id.orderItemImage))

            findViewById<TextView>(R.id.orderItemName).text = item.name
            // The quantity is turned into its decimal text; for example, 3 becomes "3".
            findViewById<TextView>(R.id.orderItemQuantity).text = item.quantity.toString()
            findViewById<TextView>(R.id.orderItemVariant).text = item.variant
            // The variant is hidden only for null or "". A whitespace-only variant stays visible,
            // unlike the SKU below, which is also hidden when blank.
            findViewById<TextView>(R.id.orderItemVariant).visibility = if (!item.variant.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<TextView>(R.id.orderItemSku).text = item.sku
            findViewById<TextView>(R.id.orderItemSku).visibility = if (!item.sku.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<TextView>(R.id.orderItemUnitPrice).text = item.price
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
