/*
 * Claims custom-sale items flagged isGrid and inflates the grid custom-sale layout. Binding,
 * clicks and the added fade all come from CustomSaleItemAdapterDelegate.
 */
package com.lorroza.android.commerce.pos.inventory.list.adapter

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem.CustomSaleRenderable

class CustomSaleItemGridAdapterDelegate : CustomSaleItemAdapterDelegate() {
    override fun isForViewType(items: List<InventoryItem>, position: Int) =
        items[position].let { it is CustomSaleRenderable && it.isGrid }

    override fun getLayoutRes() = R.layout.item_inventory_custom_sale_grid
}
