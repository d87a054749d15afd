/*
 * Shows store product rows and header rows in one list, each through a view-binding delegate that
 * inflates its layout and lets the item fill its own binding.
 */
package com.lorroza.android.inventory.product.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.inventory.databinding.LayoutItemProductInStoreBinding
import com.lorroza.android.inventory.databinding.LayoutItemRecyclerViewHeaderBinding
import com.lorroza.android.inventory.product.StoreProductListItemRenderable
import com.lorroza.android.inventory.ui.adapters.renderables.text.HeaderRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

internal class StoreProductListAdapter : ListItemRenderableAsyncListAdapter() {
    init {
        // Only takes items that are StoreProductListItemRenderable, so the item in bind is already
        // typed.
        val productDelegate = adapterDelegateViewBinding<StoreProductListItemRenderable, ListItemRenderable, LayoutItemProductInStoreBinding>(
            { layoutInflater, root -> LayoutItemProductInStoreBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                // Runs on each bind, including recycled views, so the item sets its views every
                // time.
                item.bind(binding)
            }
        }
        val headerDelegate =
            adapterDelegateViewBinding<HeaderRenderable, ListItemRenderable, LayoutItemRecyclerViewHeaderBinding>(
                { layoutInflater, root -> LayoutItemRecyclerViewHeaderBinding.inflate(layoutInflater, root, false) }
            ) {
                bind {
                    item.bind(binding)
                }
            }
        // Items of neither type match no delegate.
        delegatesManager
            .addDelegate(productDelegate)
            .addDelegate(headerDelegate)
    }
}
