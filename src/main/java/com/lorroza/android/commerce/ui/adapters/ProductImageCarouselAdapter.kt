/*
 * Carousel adapter that diffs ProductImageCarouselItemRenderable lists in the background and draws
 * Image and PlaceHolder entries through two delegates.
 */
package com.lorroza.android.commerce.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ProductImageCarouselAdapter : AsyncListDifferDelegationAdapter<ProductImageCarouselItemRenderable>(DiffCallback()) {

    /**
     * Each list position is drawn by whichever registered delegate claims it.
     */
    init {
        delegatesManager
            .addDelegate(ProductImageAdapterDelegate())
            .addDelegate(ProductImagePlaceholderAdapterDelegate())
    }

    class DiffCallback : DiffUtil.ItemCallback<ProductImageCarouselItemRenderable>() {
        /**
         * Items match by class alone, so Image(a) followed by Image(b) at the same place counts as
         * one item whose contents changed.
         */
        override fun areItemsTheSame(old: ProductImageCarouselItemRenderable, renderable: ProductImageCarouselItemRenderable) = old.javaClass == renderable.javaClass

        /**
         * This uses data class equality for Image and identity for the PlaceHolder object.
         */
        override fun areContentsTheSame(old: ProductImageCarouselItemRenderable, renderable: ProductImageCarouselItemRenderable) = old == renderable
    }
}
