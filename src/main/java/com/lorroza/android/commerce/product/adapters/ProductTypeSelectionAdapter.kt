/*
 * Builds the adapter for choosing a product type, which mixes text rows with product-type selector
 * rows. Three delegates all accept TextListItemRenderable, and each instanceChecker passes only
 * one TextListItemType: DISPLAY, TITLE or CAPTION. Each of those types gets its own layout.
 * Selector items match on class alone and use a single layout. All delegates are registered once
 * in init.
 */
package com.lorroza.android.commerce.product.adapters

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.ProductTypeSelectorRenderable
import com.lorroza.android.commerce.ui.adapters.ListItemRenderableAdapterDelegate
import com.lorroza.android.commerce.ui.adapters.ListItemRenderableAsyncListAdapter
import com.lorroza.android.commerce.ui.adapters.renderables.text.TextListItemRenderable
import com.lorroza.android.commerce.ui.adapters.renderables.text.TextListItemType

internal class ProductTypeSelectionAdapter : ListItemRenderableAsyncListAdapter() {
    init {
        // The checker narrows the class match, so this layout takes only DISPLAY text items. TITLE
        // and CAPTION items fail here and go to the delegates below.
        val textDisplayDelegate = ListItemRenderableAdapterDelegate(
            layoutResourceId = R.layout.layout_item_text_view_display,
            dataType = TextListItemRenderable::class.java,
            instanceChecker = { item ->
                return@ListItemRenderableAdapterDelegate item.type == TextListItemType.DISPLAY
            }
        )

        val textTitleDelegate = ListItemRenderableAdapterDelegate(
            layoutResourceId = R.layout.layout_item_text_view_title_gray_400,
            dataType = TextListItemRenderable::class.java,
            instanceChecker = { item ->
                return@ListItemRenderableAdapterDelegate item.type == TextListItemType.TITLE
            }
        )

        // CAPTION items use the gray caption layout, and TITLE items use the gray title layout
        // above.
        val textCaptionDelegate = ListItemRenderableAdapterDelegate(
            layoutResourceId = R.layout.layout_item_text_view_caption_gray_400,
            dataType = TextListItemRenderable::class.java,
            instanceChecker = { item ->
                return@ListItemRenderableAdapterDelegate item.type == TextListItemType.CAPTION
            }
        )

        val productTypeSelectorDelegate =
            ListItemRenderableAdapterDelegate(
                layoutResourceId = R.layout.layout_item_product_type_selector,
                dataType = ProductTypeSelectorRenderable::class.java
            )

        // A text item whose type is not DISPLAY, TITLE or CAPTION passes none of the three text
        // checkers.
        delegatesManager
            .addDelegate(textDisplayDelegate)
            .addDelegate(textTitleDelegate)
            .addDelegate(textCaptionDelegate)
            .addDelegate(productTypeSelectorDelegate)
    }
}
