/*
 * Builds a list adapter for one kind of row. Each RadioButtonListItemRenderable is inflated from
 * the radio-button row layout and bound by the shared delegate, with no extra instance check.
 */
package com.lorroza.android.commerce.product.adapters

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.RadioButtonListItemRenderable
import com.lorroza.android.commerce.ui.adapters.ListItemRenderableAdapterDelegate
import com.lorroza.android.commerce.ui.adapters.ListItemRenderableAsyncListAdapter

internal class ProductDetailsVisibilityAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        delegatesManager
            .addDelegate(
                ListItemRenderableAdapterDelegate(
                    layoutResourceId = R.layout.layout_radio_button_list_item,
                    dataType = RadioButtonListItemRenderable::class.java
                )
            )
    }
}
