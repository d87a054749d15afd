/*
 * Displays product type choices in a RecyclerView by registering one adapter delegate with the
 * inherited delegates manager. The delegate inflates the item layout binding and, on each bind,
 * hands that binding to the current ProductTypeRenderable, which fills the views and wires the row
 * click.
 */
package com.lorroza.android.inventory.legacy.product.create.selecttype

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.inventory.databinding.LayoutItemSelectProductTypeBinding
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class ProductTypeListAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<ProductTypeRenderable, ListItemRenderable, LayoutItemSelectProductTypeBinding>(
                viewBinding = { layoutInflater, root ->
                    LayoutItemSelectProductTypeBinding.inflate(
                        layoutInflater,
                        root,
                        false
                    )
                },
                block = {
                    bind {
                        // Uses the renderable's binding overload; its ViewHolder overload has an
                        // empty body, so it would render nothing.
                        item.bind(binding)
                    }
                }
            )
        )
    }
}
