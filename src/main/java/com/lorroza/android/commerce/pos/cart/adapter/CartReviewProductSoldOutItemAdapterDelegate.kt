/*
 * Fills a product row for items that are CartReviewItemRenderable.Error, using the product layout
 * from the base delegate. The error message takes the place of the price and is drawn in the
 * secondary text colour. A tap calls the item's remove callback instead of a click callback.
 */
package com.lorroza.android.commerce.pos.cart.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.content.getTextColorSecondary
import com.lorroza.android.commerce.pos.cart.CartReviewItemRenderable

class CartReviewProductSoldOutItemAdapterDelegate : CartReviewProductAdapterDelegate() {

    override fun isForViewType(items: List<CartReviewItemRenderable>, position: Int): Boolean {
        return items[position] is CartReviewItemRenderable.Error
    }

    override fun onBindViewHolder(
        items: List<CartReviewItemRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(items[position] as CartReviewItemRenderable.Error) {

            with((holder as Holder).binding) binding@{
                name.text = this@with.name
                variant.text = this@with.description
                variant.isVisible = this@with.description.isNullOrEmpty().not()
                quantity.text = this@with.quantity
                // The price view holds the error message here, so rows of this kind never show a
                // price.
                price.text = this@with.errorMessage

                // The warning line is hidden on every bind of this row.
                warningMessage.isVisible = false
                // This delegate has its own view type, so the price colour changed here stays with
                // rows of this kind when they are reused.
                price.setTextColor(holder.itemView.context.getTextColorSecondary())
                action.text = this@with.actionText

                // The listener is replaced on each bind, so a recycled row removes the item it now
                // shows and not an earlier one.
                container.setOnClickListener {
                    this@with.onProductRemovedClicked.invoke()
                }

                Glide.with(image.context)
                    .load(this@with.imageUrl)
                    .placeholder(R.drawable.image_placeholder)
                    .fallback(R.drawable.image_fallback)
                    .centerCrop()
                    .into(image)
            }
        }
    }
}
