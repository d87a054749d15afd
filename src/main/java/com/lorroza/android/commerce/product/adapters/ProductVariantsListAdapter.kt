/*
 * Builds the adapter for a list of product variants. It registers one delegate that inflates the
 * variant row layout for each ProductVariantListItemRenderable and has no extra instance check.
 */
package com.lorroza.android.commerce.product.adapters

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.ProductVariantListItemRenderable
import com.lorroza.android.commerce.ui.adapters.ListItemRenderableAdapterDelegate
import com.lorroza.android.commerce.ui.adapters.ListItemRenderableAsyncListAdapter

internal class ProductVariantsListAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        delegatesManager
            .addDelegate(
                ListItemRenderableAdapterDelegate(
                    layoutResourceId = R.layout.layout_item_product_variant,
                    dataType = ProductVariantListItemRenderable::class.java
                )
            )
    }
}
