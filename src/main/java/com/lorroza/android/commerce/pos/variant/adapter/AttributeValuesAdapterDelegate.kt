/*
 * Inflates one toggle row per attribute value and binds its label, checked state and selection
 * callback. AttributeValuesAdapter registers it as its only delegate, so it draws every row of
 * that list.
 */
package com.lorroza.android.commerce.pos.variant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.databinding.ItemSingleVariantAttributeBinding
import com.lorroza.android.commerce.pos.variant.AttributeValue

internal class AttributeValuesAdapterDelegate : AdapterDelegate<List<AttributeValue>>() {
    class Holder(val binding: ItemSingleVariantAttributeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(ItemSingleVariantAttributeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Returns true for every position, so this delegate claims all items of any list it is
     * registered for.
     */
    override fun isForViewType(items: List<AttributeValue>, position: Int) = true

    override fun onBindViewHolder(
        items: List<AttributeValue>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val value = items[position]
        // The cast holds only because every holder this adapter creates comes from this delegate's
        // onCreateViewHolder.
        with((holder as Holder).binding) {
            // Detach the old listener so that restoring the checked state does not fire a click
            attributeValue.setOnCheckedChangeListener(null)
            attributeValue.text = value.displayName
            // Giving textOn and textOff the same name as text keeps the label unchanged whether
            // the toggle is on or off.
            attributeValue.textOn = value.displayName
            attributeValue.textOff = value.displayName
            attributeValue.isChecked = value.isSelected
            // A new listener is set on each bind so it captures this position's value; a recycled
            // holder would otherwise report changes to the item it showed before.
            attributeValue.setOnCheckedChangeListener { _, isChecked ->
                value.onClick.invoke(isChecked)
            }
        }
    }
}
