/*
 * Claims product items whose isGrid flag is set and inflates the grid product layout. The list
 * delegate takes the rest, so each product matches exactly one.
 */
package com.lorroza.android.commerce.pos.inventory.list.adapter

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem.ProductRenderable

class ProductItemGridAdapterDelegate : ProductItemAdapterDelegate() {
    override fun isForViewType(items: List<InventoryItem>, position: Int) =
        items[position].let { it is ProductRenderable && it.isGrid }

    override fun getLayoutRes() = R.layout.item_inventory_product
}
