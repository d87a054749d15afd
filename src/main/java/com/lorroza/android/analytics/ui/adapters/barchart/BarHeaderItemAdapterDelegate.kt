/*
 * Binds the bar chart's header row: a title and an underlined subtitle from a
 * BarHeaderItemViewModel, plus a learn-more icon that forwards taps to the shared
 * TableAdapter.Callbacks. The delegates manager routes header items here through isForViewType,
 * then creates and binds this delegate's own holder type.
 */
package com.lorroza.android.analytics.ui.adapters.barchart

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.BarTitleBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel

class BarHeaderItemAdapterDelegate(private val callbacks: TableAdapter.Callbacks) : AdapterDelegate<List<BarChartTableItemViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): BarHeaderItemHolder {
        val view = BarTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BarHeaderItemHolder(view)
    }

    /**
     * Claims a position only when its item is a BarHeaderItemViewModel; the manager uses the first
     * delegate that claims an item.
     */
    override fun isForViewType(items: List<BarChartTableItemViewModel>, position: Int): Boolean {
        return items[position] is BarHeaderItemViewModel
    }

    override fun onBindViewHolder(items: List<BarChartTableItemViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        val barHeaderItemViewModel = items[position] as BarHeaderItemViewModel
        val binding = (holder as BarHeaderItemHolder).binding

        binding.title.text = barHeaderItemViewModel.title
        binding.subtitle.text = barHeaderItemViewModel.subtitle

        // The listener is replaced on every bind, so a recycled holder never keeps an earlier
        // binding's click handler.
        binding.learnMoreIcon.setOnClickListener { callbacks.onHelpSelected() }
        // Adds underline to the subtitle's existing paint flags.
        binding.subtitle.paintFlags = binding.subtitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    class BarHeaderItemHolder(val binding: BarTitleBinding) : RecyclerView.ViewHolder(binding.root)

}
