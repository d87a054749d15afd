/*
 * Binds each VariantAttributes entry to a row that shows the attribute name and a horizontal list
 * of its values. The layout manager is set once when the holder is created, and each bind installs
 * a fresh values adapter.
 */
package com.lorroza.android.commerce.pos.variant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.databinding.ItemVariantAttributesBinding
import com.lorroza.android.commerce.pos.variant.VariantAttributes

/**
 * One row per attribute: its name above the row of its values.
 */
internal class AttributesAdapterDelegate : AdapterDelegate<List<VariantAttributes>>() {
    class Holder(val binding: ItemVariantAttributesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(ItemVariantAttributesBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            /**
             * A recycled holder keeps this layout manager, so binding only has to swap the
             * adapter.
             */
            binding.attributeRecyclerView.layoutManager =
                LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        }

    /**
     * Claims every position whatever its item.
     */
    override fun isForViewType(items: List<VariantAttributes>, position: Int) = true

    override fun onBindViewHolder(
        items: List<VariantAttributes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val attributes = items[position]
        with((holder as Holder).binding) {
            attributeName.text = attributes.attributeName
            // Payloads are ignored, so every bind, partial ones included, rebuilds the inner list
            // from scratch.
            attributeRecyclerView.adapter = AttributeValuesAdapter(attributes.values)
        }
    }
}
