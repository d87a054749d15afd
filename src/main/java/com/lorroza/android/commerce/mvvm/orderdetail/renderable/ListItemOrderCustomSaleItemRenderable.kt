/*
 * Shows a custom sale line with a name, a preformatted price, a quantity and an optional
 * description. Two rows count as the same item when name and price match, and as unchanged only
 * when all four fields match.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.commerce.databinding.LayoutItemOrderCustomSaleItemBinding
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderCustomSaleItemRenderable(
    val name: String,
    val price: String,
    val quantity: Int,
    val description: String?
) : ListItemRenderable {
    lateinit var onClick: () -> Unit

    /**
     * A row of another type gives null on both casts, so the result is false; equal names with
     * different prices count as different items.
     */
    override fun areItemsTheSame(other: ListItemRenderable): Boolean =
        name == (other as? ListItemOrderCustomSaleItemRenderable)?.name && price == (other as? ListItemOrderCustomSaleItemRenderable)?.price

    override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other

    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    fun bind(binding: LayoutItemOrderCustomSaleItemBinding) {
        with(binding) {
            nameTextView.text = name
            priceTextView.text = price
            quantityTextView.text = quantity.toString()

            // Null hides the description view; any non-null value shows it, even a blank one.
            descriptionTextView.visibility = if (description != null) View.VISIBLE else View.GONE
            description?.let { descriptionTextView.text = description }
        }
    }
}
