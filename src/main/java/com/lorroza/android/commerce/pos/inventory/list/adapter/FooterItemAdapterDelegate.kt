/*
 * Shows a fixed footer row for any FooterRenderable in the list. It inflates item_inventory_footer
 * once per holder and binds nothing, so every footer looks the same.
 */
package com.lorroza.android.commerce.pos.inventory.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem.FooterRenderable

class FooterItemAdapterDelegate : AdapterDelegate<List<InventoryItem>>() {
    /**
     * Matches by type alone, with no grid or list split.
     */
    override fun isForViewType(items: List<InventoryItem>, position: Int) =
        items[position] is FooterRenderable

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_inventory_footer, parent, false))

    override fun onBindViewHolder(
        items: List<InventoryItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // no-op: this item is empty
    }

    /**
     * A plain holder with no view references, since binding never touches the footer's views.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
