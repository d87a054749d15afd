/*
 * Configures the async list adapter so ProductVariantListItemRenderable rows are inflated from the
 * product variant item layout, matched by item class.
 */
package com.lorroza.android.inventory.product.adapters

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.product.ProductVariantListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAdapterDelegate
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class ProductVariantsListAdapter : ListItemRenderableAsyncListAdapter() {
    init {
        delegatesManager.run {
            // Registered in init, so every new adapter already knows this row type before the
            // first list reaches it.
            addDelegate(
                ListItemRenderableAdapterDelegate(
                    R.layout.layout_item_product_variant_new,
                    ProductVariantListItemRenderable::class.java
                )
            )
        }
    }
}
