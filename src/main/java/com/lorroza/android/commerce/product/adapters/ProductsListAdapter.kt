package com.lorroza.android.commerce.product.adapters

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.ProductListItemRenderable
import com.lorroza.android.commerce.ui.adapters.ListItemRenderableAdapterDelegate
import com.lorroza.android.commerce.ui.adapters.ListItemRenderableAsyncListAdapter
import com.lorroza.android.commerce.ui.adapters.renderables.text.HeaderRenderable

internal class ProductsListAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        // Products and headers use separate layouts. Each class maps to exactly one delegate, so
        // neither needs a predicate.
        val productDelegate = ListItemRenderableAdapterDelegate(
            optionSelectorLayout = R.layout.layout_item_product,
            type = ProductListItemRenderable::class.java
        )

        val headerDelegate = ListItemRenderableAdapterDelegate(
            optionSelectorLayout = R.layout.layout_item_recycler_view_header,
            type = HeaderRenderable::class.java
        )

        delegatesManager
            .addDelegate(productDelegate)
            .addDelegate(headerDelegate)
    }
}
