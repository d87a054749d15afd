/*
 * Gives a list of get-started carousel items to three delegates, one for each card subtype. The
 * async list differ works out the changes between lists off the main thread and uses DiffCallback
 * to do it.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.lorroza.android.squarespaceapp.ui.renderables.GetStartedCarouselItemRenderable

class GetStartedCarouselAdapter :
    AsyncListDifferDelegationAdapter<GetStartedCarouselItemRenderable>(DiffCallback()) {

    init {
        delegatesManager
            .addDelegate(GetStartedCarouselEditHomepageAdapterDelegate())
            .addDelegate(GetStartedCarouselStyleSiteAdapterDelegate())
            .addDelegate(GetStartedCarouselEditHeaderAdapterDelegate())
    }

    class DiffCallback : DiffUtil.ItemCallback<GetStartedCarouselItemRenderable>() {
        override fun areItemsTheSame(
            oldItem: GetStartedCarouselItemRenderable,
            newItem: GetStartedCarouselItemRenderable
        ): Boolean {
            // Two items count as the same card when their titles are equal, so two cards that
            // share a title would be matched to each other.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: GetStartedCarouselItemRenderable,
            newItem: GetStartedCarouselItemRenderable
        ): Boolean {
            // Uses the item's own equals. When it returns false for a matched pair, that card is
            // bound again.
            return oldItem == newItem
        }
    }
}
