/*
 * Holds the inventory rows and hands view-type choice, holder creation and binding to a delegates
 * manager. The manager has one delegate per row kind: product and custom sale, each in grid and
 * list form, plus footer and progress. setData replaces the whole list and redraws every row.
 */
package com.lorroza.android.commerce.pos.inventory.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem

class InventoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<InventoryItem>()
    private val delegatesManager = AdapterDelegatesManager<List<InventoryItem>>().apply {
        addDelegate(ProductItemGridAdapterDelegate())
            .addDelegate(ProductItemListAdapterDelegate())
            .addDelegate(CustomSaleItemGridAdapterDelegate())
            .addDelegate(CustomSaleItemListAdapterDelegate())
            .addDelegate(FooterItemAdapterDelegate())
            .addDelegate(ProgressItemAdapterDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)

    /**
     * Returns the item's position value; the product and custom-sale holders compare their itemId
     * with this value to decide whether to end a fade.
     */
    override fun getItemId(position: Int) = items[position].position

    fun setData(renderables: List<InventoryItem>) {
        items.clear()
        items.addAll(renderables)
        notifyDataSetChanged()
    }
}
