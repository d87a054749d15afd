/*
 * Registers the image and placeholder delegates, then lets a background list differ compare each
 * submitted list with the previous one to decide which rows to add, remove or rebind.
 */
package com.lorroza.android.inventory.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ProductImageCarouselAdapter : AsyncListDifferDelegationAdapter<ProductImageCarouselItemRenderable>(DiffCallback()) {
    init {
        delegatesManager
            .addDelegate(ProductImageAdapterDelegate())
            .addDelegate(ProductImagePlaceholderAdapterDelegate())
    }

    class DiffCallback : DiffUtil.ItemCallback<ProductImageCarouselItemRenderable>() {
        // Items are considered the same when they are of the same kind
        override fun areItemsTheSame(
            old: ProductImageCarouselItemRenderable,
            new: ProductImageCarouselItemRenderable
        ): Boolean {
            // For old [Image(a)] and new [Image(b)], the classes match, so the row is kept in
            // place and rebound because areContentsTheSame returns false.
            return old::class.java == new::class.java
        }

        override fun areContentsTheSame(
            old: ProductImageCarouselItemRenderable,
            new: ProductImageCarouselItemRenderable
        ): Boolean {
            return old == new
        }

    }
}
