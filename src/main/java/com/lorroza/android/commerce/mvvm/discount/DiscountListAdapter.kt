/*
 * Builds a list adapter for a discount screen with five kinds of rows: a filter header, discount
 * entries, an empty state, an error row and a progress footer. Each row kind gets a view-binding
 * delegate that inflates its layout and, for most kinds, passes the binding to the item's own bind
 * method, so display logic lives in the renderables. All delegates are registered once in the
 * initializer, before the adapter is given any items.
 */
package com.lorroza.android.commerce.mvvm.discount

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.commerce.common.databinding.LayoutFooterProgressBinding
import com.lorroza.android.commerce.databinding.ItemDiscountBinding
import com.lorroza.android.commerce.databinding.ItemDiscountListEmptyStateBinding
import com.lorroza.android.commerce.databinding.ItemListErrorBinding
import com.lorroza.android.commerce.databinding.ItemListHeaderBinding
import com.lorroza.android.renderables.ErrorItemRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class DiscountListAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        // The first type argument chooses which items this delegate handles, by default through an
        // instance check. Inflation passes false for attaching because the RecyclerView attaches
        // the row itself.
        val filterDelegate = adapterDelegateViewBinding<DiscountFilterItemRenderable, ListItemRenderable, ItemListHeaderBinding>(
            { inflater, root ->
                ItemListHeaderBinding.inflate(inflater, root, false)
            }
        ) {
            bind {
                item.bind(binding)
            }
        }

        val discountDelegate = adapterDelegateViewBinding<DiscountListItemRenderable, ListItemRenderable, ItemDiscountBinding>(
            { inflater, root ->
                ItemDiscountBinding.inflate(inflater, root, false)
            }
        ) {
            bind {
                item.bind(binding)
            }
        }

        val emptyStateDelegate =
            adapterDelegateViewBinding<DiscountEmptyStateItemRenderable, ListItemRenderable, ItemDiscountListEmptyStateBinding>(
                { inflater, root ->
                    ItemDiscountListEmptyStateBinding.inflate(inflater, root, false)
                }
            ) {
                bind {
                    item.bind(binding)
                }
            }

        // With no bind step, this row shows only its inflated layout, whatever the error item
        // holds.
        val orderErrorDelegate = adapterDelegateViewBinding<ErrorItemRenderable, ListItemRenderable, ItemListErrorBinding>(
            { inflater, root ->
                ItemListErrorBinding.inflate(inflater, root, false)
            }
        ) {
            // The error item registers no bind step.
        }

        val footerDelegate = adapterDelegateViewBinding<ProgressFooter, ListItemRenderable, LayoutFooterProgressBinding>(
            { inflater, root ->
                LayoutFooterProgressBinding.inflate(inflater, root, false)
            }
        ) {
            bind {
                // Nothing to bind for the progress footer.
            }
        }

        // The manager numbers view types by registration order and uses the first delegate whose
        // item type matches, so an item matching none has no delegate to show it.
        delegatesManager.addDelegate(filterDelegate)
            .addDelegate(discountDelegate)
            .addDelegate(emptyStateDelegate)
            .addDelegate(orderErrorDelegate)
            .addDelegate(footerDelegate)
    }
}
