/*
 * Sets up the async list adapter so RadioButtonListItemRenderable items are drawn with the
 * radio-button list item layout, registering the delegate in the constructor.
 */
package com.lorroza.android.inventory.product.adapters

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.product.RadioButtonListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAdapterDelegate
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class ProductDetailsVisibilityAdapter : ListItemRenderableAsyncListAdapter() {
    init {
        delegatesManager.run {
            // Runs once per instance, so the class-to-layout mapping exists before any list is
            // submitted.
            this.addDelegate(
                ListItemRenderableAdapterDelegate(
                    R.layout.layout_radio_button_list_item_new, RadioButtonListItemRenderable::class.java
                )
            )
        }
    }
}
