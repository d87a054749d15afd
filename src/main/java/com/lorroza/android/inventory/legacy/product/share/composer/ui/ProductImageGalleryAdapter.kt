/*
 * Shows a list of share image view models through a single delegate and redraws only the row whose
 * check state changes, while replacing the whole list only when the new one differs.
 */
package com.lorroza.android.inventory.legacy.product.share.composer.ui

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorroza.android.inventory.legacy.product.share.composer.ProductShareImageViewModel

class ProductImageGalleryAdapter(
    imageSize: Int
) : ListDelegationAdapter<List<ProductShareImageViewModel>>() {

    init {
        // The delegate hands notifyItemChanged to each bound item as its onCheckedChange callback,
        // so a toggle can rebind one position instead of the whole list.
        delegatesManager.addDelegate(
            ProductImageGalleryAdapterDelegate(
                imageSize = imageSize,
                onCheckedChange = this::notifyItemChanged
            )
        )
    }

    override fun setItems(items: List<ProductShareImageViewModel>?) {
        // List equality is structural, so passing an equal list, even a new instance, skips the
        // full rebind.
        if (this.items != items) {
            this.items = items
            notifyDataSetChanged()
        }
    }
}
