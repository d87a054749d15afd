/*
 * Configures the async list adapter for a mixed product list of legacy product rows and header
 * rows. Each is matched by item class to its own layout, so one submitted list can interleave
 * section headers with products.
 */
package com.lorroza.android.inventory.product.adapters

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.product.ProductListItemRenderableLegacy
import com.lorroza.android.inventory.ui.adapters.renderables.text.HeaderRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAdapterDelegate
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class ProductsListAdapter : ListItemRenderableAsyncListAdapter() {
    init {
        delegatesManager.run {
            // The second addDelegate is chained on the result of the first, registering both row
            // types in one expression.
            addDelegate(
                ListItemRenderableAdapterDelegate(
                    R.layout.layout_item_product_new_legacy,
                    ProductListItemRenderableLegacy::class.java
                )
            ).addDelegate(
                ListItemRenderableAdapterDelegate(
                    R.layout.layout_item_recycler_view_header_new,
                    HeaderRenderable::class.java
                )
            )
        }
    }
}
