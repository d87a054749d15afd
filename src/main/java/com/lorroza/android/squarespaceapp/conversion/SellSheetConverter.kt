/*
 * Builds the rows of a sell sheet, with one factory method per SellSheetItemType. Each method
 * returns a new renderable whose type tags the row and whose onClick is the caller's lambda. Most
 * rows are two-line items with a fixed label and sub-text taken from string resources. The
 * picked-store product row is single-line and shows the collection's own title as literal text.
 * The methods share no state, so callers can invoke them in any order and combine the rows as
 * needed.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.renderables.CompoundListItemRenderable
import com.lorroza.android.squarespaceapp.ui.views.SellSheetItemType

import javax.inject.Inject

// Creates the renderables used for the sell sheet item types.
class SellSheetConverter @Inject constructor() {

    fun usePos(onClick: () -> Unit): CompoundListItemRenderable.MultiLine {
        return CompoundListItemRenderable.MultiLine(
                subText = TextRenderable.StringRes(R.string.commerce_sell_sheet_sell_sub_text),
                label = TextRenderable.StringRes(R.string.commerce_sell_sheet_sell_label),
                type = SellSheetItemType.POS,
                iconResource = R.drawable.ic_currency
        ).apply { this.onClick = onClick }
    }

    fun createProductInPickedStore(collection: SiteLayoutNode.Collection, onClick: () -> Unit): CompoundListItemRenderable.SingleLine {
        return CompoundListItemRenderable.SingleLine(
                label = TextRenderable.Literal(collection.title),
                iconResource = R.drawable.ic_product,
                type = SellSheetItemType.PRODUCT_IN_PICKED_STORE
        ).apply { this.onClick = onClick }
    }

    fun createDiscount(onClick: () -> Unit): CompoundListItemRenderable.MultiLine {
        return CompoundListItemRenderable.MultiLine(
                iconResource = R.drawable.ic_tag,
                label = TextRenderable.StringRes(R.string.action_sheet_create_discount_code_label),
                subText = TextRenderable.StringRes(R.string.action_sheet_create_discount_code_label_sub_text),
                type = SellSheetItemType.DISCOUNT
        ).apply { this.onClick = onClick }
    }

    /**
     * Takes no collection, so unlike createProductInPickedStore the label is a fixed string rather
     * than a store title.
     */
    fun createProductInOnlyStore(onClick: () -> Unit): CompoundListItemRenderable.MultiLine {
        return CompoundListItemRenderable.MultiLine(
                iconResource = R.drawable.ic_product,
                label = TextRenderable.StringRes(R.string.action_sheet_add_product_label),
                subText = TextRenderable.StringRes(R.string.action_sheet_add_product_label_sub_text),
                type = SellSheetItemType.PRODUCT_IN_ONLY_STORE
        ).apply { this.onClick = onClick }
    }

    fun createStore(onClick: () -> Unit): CompoundListItemRenderable.MultiLine {
        return CompoundListItemRenderable.MultiLine(
                iconResource = R.drawable.ic_store,
                label = TextRenderable.StringRes(R.string.commerce_sell_sheet_create_store_label),
                subText = TextRenderable.StringRes(R.string.commerce_sell_sheet_create_store_sub_text),
                type = SellSheetItemType.STORE
        ).apply { this.onClick = onClick }
    }
}
