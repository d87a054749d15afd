/*
 * Feeds share options to a list-delegation RecyclerView adapter that has a single row delegate.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser.ui

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorroza.android.inventory.legacy.product.share.chooser.ProductShareOptionViewModel

class ShareOptionChooserAdapter : ListDelegationAdapter<List<ProductShareOptionViewModel>>() {

    init {
        delegatesManager.addDelegate(ShareOptionChooserAdapterDelegate())
    }

    override fun setItems(items: List<ProductShareOptionViewModel>?) {
        this.items = items
        // Replacing the list triggers a full refresh, with no item-level diffing.
        notifyDataSetChanged()
    }
}
