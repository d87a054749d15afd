/*
 * Fills a product row for items that are CartReviewItemRenderable.Product. The row shows the name,
 * an optional variant, the quantity, the price, an optional warning and the image. A tap runs the
 * item's own click callback.
 */
package com.lorroza.android.commerce.pos.cart.adapter

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.cart.CartReviewItemRenderable

class CartReviewProductItemAdapterDelegate : CartReviewProductAdapterDelegate() {

    override fun isForViewType(items: List<CartReviewItemRenderable>, position: Int): Boolean {
        return items[position] is CartReviewItemRenderable.Product
    }

    override fun onBindViewHolder(
        items: List<CartReviewItemRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(items[position] as CartReviewItemRenderable.Product) {

            // Because the inner lambda is labelled binding@, this@with names the outer Product
            // renderable rather than the binding.
            with((holder as Holder).binding) binding@{
                name.text = this@with.name
                variant.text = this@with.description
                // Unlike the custom sale row, a description of only spaces stays visible here, and
                // only a null or empty one hides the variant line.
                variant.isVisible = this@with.description.isNullOrEmpty().not()
                quantity.text = this@with.quantity
                price.text = this@with.price

                warningMessage.isVisible = this@with.warningMessage.isNullOrEmpty().not()
                warningMessage.text = this@with.warningMessage

                action.text = this@with.actionText

                // The listener is replaced on each bind, so a reused row reports a click for the
                // product it now shows.
                container.setOnClickListener {
                    this@with.onProductItemClicked.invoke()
                }

                // Glide shows the placeholder while the image loads and the fallback drawable when
                // imageUrl is null.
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
