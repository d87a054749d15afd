/*
 * Shows a fixed list of attribute values in a RecyclerView by passing view creation, view-type
 * lookup and binding to an adapter-delegates manager. The list is given at construction and never
 * replaced, so the item count stays the same for the adapter's whole life.
 */
package com.lorroza.android.commerce.pos.variant.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.commerce.pos.variant.AttributeValue

internal class AttributeValuesAdapter(val items: List<AttributeValue>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val delegatesManager = AdapterDelegatesManager<List<AttributeValue>>()

    init {
        // This is the only delegate, and it accepts every position, so every item gets the same
        // view type and row layout.
        delegatesManager.addDelegate(AttributeValuesAdapterDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)
}
