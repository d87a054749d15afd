/*
 * Registers one view-binding delegate so the async list adapter renders ProductPageRenderable
 * items with the select-page item layout.
 */
package com.lorroza.android.inventory.legacy.product.create.selectpage

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.inventory.databinding.LayoutItemSelectProductPageBinding
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class ProductPageListAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<ProductPageRenderable, ListItemRenderable, LayoutItemSelectProductPageBinding>(
                { layoutInflater, root -> LayoutItemSelectProductPageBinding.inflate(layoutInflater, root, false) }
            ) {
                // The item binds itself, so its text and click handling stay in
                // ProductPageRenderable.
                bind { item.bind(binding) }
            }
        )
    }
}
