/*
 * Binds the column-header row of the table, reusing the ItemTableBinding layout of ordinary rows
 * so header titles sit above the matching columns. Only TableHeaderItemViewModel items are routed
 * here, and flags on that view model decide whether the second column and the chevron slot take
 * space.
 */
package com.lorroza.android.analytics.ui.adapters.barchart

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.ItemTableBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel

class TableHeaderItemAdapterDelegate : AdapterDelegate<List<BarChartTableItemViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): BarHeaderItemHolder {
        val view = ItemTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BarHeaderItemHolder(view)
    }

    override fun isForViewType(items: List<BarChartTableItemViewModel>, position: Int): Boolean {
        return items[position] is TableHeaderItemViewModel
    }

    override fun onBindViewHolder(items: List<BarChartTableItemViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        val tableHeaderItemViewModel = items[position] as TableHeaderItemViewModel
        val binding = (holder as BarHeaderItemHolder).binding.tableItem

        binding.title.text = tableHeaderItemViewModel.title
        binding.value.text = tableHeaderItemViewModel.valueTitle
        binding.value2.text = tableHeaderItemViewModel.valueTitle2
        binding.value2.visibility = if (tableHeaderItemViewModel.showSecondColumn) VISIBLE else GONE
        // INVISIBLE keeps the chevron's width without drawing it, so header columns stay aligned
        // with rows that show a chevron; GONE frees that space.
        binding.chevron.visibility = if (tableHeaderItemViewModel.showChevron) INVISIBLE else GONE
    }

    /**
     * This is a nested class of this delegate, separate from the same-named holder in
     * BarHeaderItemAdapterDelegate, and the cast in onBindViewHolder depends on this one.
     */
    class BarHeaderItemHolder(val binding: ItemTableBinding) : RecyclerView.ViewHolder(binding.root)

}
