/*
 * Builds and fills the row for a custom sale entry in the cart review list. The manager calls
 * isForViewType first, creates a Holder through onCreateViewHolder when one is needed, and then
 * calls onBindViewHolder. The casts in onBindViewHolder depend on that earlier check.
 */
package com.lorroza.android.commerce.pos.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.databinding.ItemCartReviewCustomSaleBinding
import com.lorroza.android.commerce.pos.cart.CartReviewItemRenderable

class CartReviewCustomSaleAdapterDelegate : AdapterDelegate<List<CartReviewItemRenderable>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return Holder(
            ItemCartReviewCustomSaleBinding.inflate(inflater, parent, false)
        )
    }

    override fun isForViewType(items: List<CartReviewItemRenderable>, position: Int): Boolean {
        return items[position] is CartReviewItemRenderable.CustomSale
    }

    override fun onBindViewHolder(
        items: List<CartReviewItemRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The inner block carries the label binding@, so this@with points to the outer CustomSale
        // renderable, while bare names such as description resolve to the binding's views.
        with(items[position] as CartReviewItemRenderable.CustomSale) {
            with((holder as Holder).binding) binding@{
                description.text = this@with.description
                // A description of only spaces is hidden, as are null and empty ones.
                description.isVisible = this@with.description.isNullOrBlank().not()
                amount.text = this@with.amount

                // The listener is set again on every bind, so a recycled row calls the callback of
                // the item it now shows.
                container.setOnClickListener {
                    this@with.onCustomItemClicked.invoke()
                }
            }
        }
    }

    class Holder(val binding: ItemCartReviewCustomSaleBinding) : RecyclerView.ViewHolder(binding.root)
}
