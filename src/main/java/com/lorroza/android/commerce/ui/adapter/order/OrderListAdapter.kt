/*
 * Builds a RecyclerView adapter for an order list by registering five view-binding delegates, each
 * handling one renderable type, with the delegate manager inherited from the async list adapter
 * base. The manager matches each list item by its class to one delegate, which inflates that
 * delegate's layout and binds it. Header, empty-state and order rows pass their binding to the
 * item's own bind method. Error and progress-footer rows show their layout as inflated.
 */
package com.lorroza.android.commerce.ui.adapter.order

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.commerce.common.databinding.LayoutFooterProgressBinding
import com.lorroza.android.commerce.databinding.ItemOrderBinding
import com.lorroza.android.commerce.databinding.ItemOrderListEmptyStateBinding
import com.lorroza.android.commerce.databinding.ItemOrderListErrorBinding
import com.lorroza.android.commerce.databinding.ItemOrderListHeaderBinding
import com.lorroza.android.commerce.mvvm.order.renderable.OrderListEmptyStateItemRenderable
import com.lorroza.android.commerce.mvvm.order.renderable.OrderListErrorItemRenderable
import com.lorroza.android.commerce.ui.viewmodel.order.OrderListFilterItemRenderable
import com.lorroza.android.commerce.ui.viewmodel.order.OrderListItemRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class OrderListAdapter :
    ListItemRenderableAsyncListAdapter() {

    init {
        // The delegate claims only items that are OrderListFilterItemRenderable instances;
        // inflating with attachToParent false leaves attaching the view to the RecyclerView.
        val headerDelegate = adapterDelegateViewBinding<OrderListFilterItemRenderable, ListItemRenderable, ItemOrderListHeaderBinding>(
            viewBinding = { layoutInflater, root -> ItemOrderListHeaderBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                // The renderable fills the header views itself, so the adapter holds no per-row
                // display logic.
                item.bind(binding)
            }
        }

        val emptyStateDelegate =
            adapterDelegateViewBinding<OrderListEmptyStateItemRenderable, ListItemRenderable, ItemOrderListEmptyStateBinding>(
                viewBinding = { layoutInflater, root ->
                    ItemOrderListEmptyStateBinding.inflate(
                        layoutInflater,
                        root,
                        false
                    )
                }
            ) {
                bind {
                    item.bind(binding)
                }
            }

        val errorDelegate = adapterDelegateViewBinding<OrderListErrorItemRenderable, ListItemRenderable, ItemOrderListErrorBinding>(
            viewBinding = { layoutInflater, root -> ItemOrderListErrorBinding.inflate(layoutInflater, root, false) }
        ) {
            // Nothing is bound because the error row shows only its static inflated layout.
            bind { }
        }

        val orderItemDelegate = adapterDelegateViewBinding<OrderListItemRenderable, ListItemRenderable, ItemOrderBinding>(
            viewBinding = { layoutInflater, root -> ItemOrderBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                item.bind(binding)
            }
        }

        val footerDelegate = adapterDelegateViewBinding<ProgressFooter, ListItemRenderable, LayoutFooterProgressBinding>(
            viewBinding = { layoutInflater, root -> LayoutFooterProgressBinding.inflate(layoutInflater, root, false) }
        ) {
            // The progress footer also shows its inflated layout unchanged, carrying no data to
            // bind.
            bind { }
        }

        // The manager asks delegates in the order added and uses the first whose item type
        // matches, so this order decides which delegate owns an item that could match two types.
        delegatesManager.apply {
            addDelegate(headerDelegate)
            addDelegate(emptyStateDelegate)
            addDelegate(errorDelegate)
            addDelegate(orderItemDelegate)
            addDelegate(footerDelegate)
        }
    }
}
