/*
 * Builds the products list adapter, which shows product rows and section headers. Each delegate
 * matches on class alone, with no instanceChecker. Every ProductListItemRenderable takes the
 * product layout, and every HeaderRenderable takes the shared header layout.
 */
package com.lorroza.android.commerce.product.adapters

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.ProductListItemRenderable
import com.lorroza.android.commerce.ui.adapters.ListItemRenderableAdapterDelegate
import com.lorroza.android.commerce.ui.adapters.ListItemRenderableAsyncListAdapter
import com.lorroza.android.commerce.ui.adapters.renderables.text.HeaderRenderable

internal class ProductsListAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        val productDelegate = ListItemRenderableAdapterDelegate(
            layoutResourceId = R.layout.layout_item_product,
            dataType = ProductListItemRenderable::class.java
        )

        val headerDelegate = ListItemRenderableAdapterDelegate(
            layoutResourceId = R.layout.layout_item_recycler_view_header,
            dataType = HeaderRenderable::class.java
        )

        // Only these two classes have delegates, so the list can show no other kind of item.
        delegatesManager
            .addDelegate(productDelegate)
            .addDelegate(headerDelegate)
    }
}
