/*
 * Claims custom-sale items whose isGrid is false and inflates the list layout. Paired with the
 * grid delegate on the same flag, every custom sale matches exactly one of the two.
 */
package com.lorroza.android.commerce.pos.inventory.list.adapter

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem.CustomSaleRenderable

class CustomSaleItemListAdapterDelegate : CustomSaleItemAdapterDelegate() {
    override fun isForViewType(items: List<InventoryItem>, position: Int) =
        items[position].let { it is CustomSaleRenderable && !it.isGrid }

    override fun getLayoutRes() = R.layout.item_inventory_custom_sale_list
}
