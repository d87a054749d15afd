/*
 * Renders the carousel's title row. It claims rows holding a TitleAnomalyCardViewModel, inflates
 * their binding, and sets the title to a quantity string chosen and formatted by anomalyCount.
 * Unlike the anomaly card delegate, it sets no click listener.
 */
package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.ItemAnomalyCardTitleBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TitleAnomalyCardViewModel

class TitleAnomalyCardAdapterDelegate : AdapterDelegate<List<LineChartCardViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        // Passing parent with attachToRoot false lets RecyclerView add the row and still gives it
        // proper layout params.
        val binding = ItemAnomalyCardTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun isForViewType(items: List<LineChartCardViewModel>, position: Int): Boolean {
        // Only the row's class is checked, which mirrors the anomaly card delegate's claim test.
        return items[position] is TitleAnomalyCardViewModel
    }

    override fun onBindViewHolder(
        items: List<LineChartCardViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because the manager binds this delegate only to rows it claimed above.
        val item = items[position] as TitleAnomalyCardViewModel
        val binding = (holder as Holder).binding
        // anomalyCount both selects the plural form and fills the format argument. For example, a
        // count of 3 picks the locale's form for 3 and shows 3.
        binding.title.text = binding.root.context.resources.getQuantityString(
            item.titleResId,
            item.anomalyCount,
            item.anomalyCount
        )
    }

    class Holder(val binding: ItemAnomalyCardTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
