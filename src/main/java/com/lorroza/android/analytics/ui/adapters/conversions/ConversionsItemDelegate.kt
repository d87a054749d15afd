/*
 * Creates and binds the rows for conversion items, with each row showing one item's label and
 * value through view binding.
 */
package com.lorroza.android.analytics.ui.adapters.conversions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.ViewConversionSingleItemBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleItemDetail

class ConversionsItemDelegate : AdapterDelegate<List<ConversionsSingleItemDetail>>() {

    override fun onCreateViewHolder(parent: ViewGroup): ItemHolder {
        // The last argument is false because RecyclerView attaches the row view to the parent
        // itself.
        val binding = ViewConversionSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun isForViewType(items: List<ConversionsSingleItemDetail>, position: Int): Boolean {
        // Claims every position, so this delegate alone serves every row in a manager that holds
        // no other delegate.
        return true
    }

    override fun onBindViewHolder(items: List<ConversionsSingleItemDetail>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val vm = items[position]
        // The cast holds because the manager passes this delegate only holders made by its own
        // onCreateViewHolder.
        val binding = (holder as ItemHolder).binding

        binding.label.text = vm.label
        binding.value.text = vm.value
    }

    class ItemHolder(val binding: ViewConversionSingleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
