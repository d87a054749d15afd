/*
 * Shows the sell sheet list with three row kinds: single-line and multi-line compound rows, which
 * share the add-option layout, and a header row with its own layout. Each row kind is added as a
 * delegate to the inherited delegates manager, which picks a delegate by the item's type, inflates
 * its binding and passes that binding to the item's own bind method.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter
import com.lorroza.android.squarespaceapp.databinding.ItemCompoundListAddOptionBinding
import com.lorroza.android.squarespaceapp.databinding.LayoutItemSellSheetHeaderBinding
import com.lorroza.android.squarespaceapp.ui.renderables.CompoundListItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.SellSheetHeaderRenderable

class SellSheetListAdapter : ListItemRenderableAsyncListAdapter() {

    /**
     * The manager checks delegates in the order they were added and uses the first one that
     * accepts the item, so an item matching two delegates goes to the earlier one.
     */
    init {
        delegatesManager
                .addDelegate(
                    adapterDelegateViewBinding<CompoundListItemRenderable.SingleLine, _, ItemCompoundListAddOptionBinding>(
                        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
                            ItemCompoundListAddOptionBinding.inflate(layoutInflater, root, false)
                        },
                        block = {
                            bind {
                                // This runs on every bind, recycled views included, so the
                                // renderable must set all view state itself.
                                item.bind(binding)
                            }
                        }
                    )
                )
                .addDelegate(
                    adapterDelegateViewBinding<CompoundListItemRenderable.MultiLine, _, ItemCompoundListAddOptionBinding>(
                        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
                            ItemCompoundListAddOptionBinding.inflate(layoutInflater, root, false)
                        },
                        block = {
                            bind {
                                item.bind(binding)
                            }
                        }
                    )
                )
                .addDelegate(
                    adapterDelegateViewBinding<SellSheetHeaderRenderable, _, LayoutItemSellSheetHeaderBinding>(
                        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
                            LayoutItemSellSheetHeaderBinding.inflate(layoutInflater, root, false)
                        },
                        block = {
                            bind {
                                // The header is bound the same way, through its own layout
                                // binding.
                                item.bind(binding)
                            }
                        }
                    )
                )
    }
}
