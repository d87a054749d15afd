/*
 * Shows a progress row for any ProgressRenderable and inflates layout_footer_progress. Binding
 * does nothing, so the row shows the layout as inflated, with no per-item data.
 */
package com.lorroza.android.commerce.pos.inventory.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem.ProgressRenderable

class ProgressItemAdapterDelegate : AdapterDelegate<List<InventoryItem>>() {
    /**
     * Matches by type only; unlike product and custom-sale rows, there is no grid or list variant.
     */
    override fun isForViewType(items: List<InventoryItem>, position: Int) =
        items[position] is ProgressRenderable

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.layout_footer_progress, parent, false))

    override fun onBindViewHolder(
        items: List<InventoryItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // no-op: this item is empty
    }

    /**
     * Holds no view references because binding never changes this row.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
