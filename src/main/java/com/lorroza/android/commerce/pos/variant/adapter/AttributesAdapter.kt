/*
 * Shows a replaceable list of variant attributes in a RecyclerView, with creation and binding
 * passed to the single AttributesAdapterDelegate registered in init. The list starts empty, so
 * getItemCount returns zero and no rows are drawn until setData is called.
 */
package com.lorroza.android.commerce.pos.variant.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.lorroza.android.commerce.pos.variant.VariantAttributes

internal class AttributesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val delegatesManager = AdapterDelegatesManager<List<VariantAttributes>>()
    private var items: List<VariantAttributes> = listOf()

    init {
        delegatesManager.addDelegate(AttributesAdapterDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)

    fun setData(list: List<VariantAttributes>) {
        this.items = list
        // No diff is computed, so every visible row is rebound even when only one attribute
        // changed.
        notifyDataSetChanged()
    }
}
