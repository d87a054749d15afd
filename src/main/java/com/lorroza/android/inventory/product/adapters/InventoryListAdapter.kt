/*
 * Shows an inventory list of mixed rows by registering one view-binding delegate per row type with
 * the base adapter's delegates manager. For each item, the manager picks the delegate whose
 * renderable class matches it and inflates that delegate's binding. Filter header, product and
 * empty-state rows then fill their own views through item.bind. Error and footer rows show their
 * layouts as inflated.
 */
package com.lorroza.android.inventory.product.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.commerce.common.databinding.LayoutFooterProgressBinding
import com.lorroza.android.inventory.databinding.ItemInventoryListEmptyStateBinding
import com.lorroza.android.inventory.databinding.ItemListErrorBinding
import com.lorroza.android.inventory.databinding.ItemListInventoryHeaderBinding
import com.lorroza.android.inventory.databinding.LayoutItemProductBinding
import com.lorroza.android.inventory.product.ProductListItemRenderable
import com.lorroza.android.inventory.ui.renderables.ProductEmptyStateItemRenderable
import com.lorroza.android.inventory.ui.renderables.ProductFilterItemRenderable
import com.lorroza.android.renderables.ErrorItemRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class InventoryListAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        // The type arguments give the item class this delegate claims, the list's element type and
        // the binding it inflates; attachToRoot is false because RecyclerView attaches row views
        // itself.
        val filterDelegate = adapterDelegateViewBinding<ProductFilterItemRenderable, ListItemRenderable, ItemListInventoryHeaderBinding>(
            { layoutInflater, root -> ItemListInventoryHeaderBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                // The renderable writes its own data into the views, so when a recycled row is
                // rebound, the new item sets its contents.
                item.bind(binding)
            }
        }
        val productDelegate = adapterDelegateViewBinding<ProductListItemRenderable, ListItemRenderable, LayoutItemProductBinding>(
            { layoutInflater, root -> LayoutItemProductBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                item.bind(binding)
            }
        }
        val emptyStateDelegate = adapterDelegateViewBinding<ProductEmptyStateItemRenderable, ListItemRenderable, ItemInventoryListEmptyStateBinding>(
            { layoutInflater, root -> ItemInventoryListEmptyStateBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                item.bind(binding)
            }
        }
        // Only the layout is shown; no field of the ErrorItemRenderable reaches the screen.
        val orderErrorDelegate = adapterDelegateViewBinding<ErrorItemRenderable, ListItemRenderable, ItemListErrorBinding>(
            { layoutInflater, root -> ItemListErrorBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                // nothing to bind
            }
        }
        val footerDelegate = adapterDelegateViewBinding<ProgressFooter, ListItemRenderable, LayoutFooterProgressBinding>(
            { layoutInflater, root -> LayoutFooterProgressBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                // nothing to bind
            }
        }
        // Each added delegate takes the next free view type number, so this order sets the view
        // type ids.
        delegatesManager
            .addDelegate(filterDelegate)
            .addDelegate(productDelegate)
            .addDelegate(emptyStateDelegate)
            .addDelegate(orderErrorDelegate)
            .addDelegate(footerDelegate)
    }
}
