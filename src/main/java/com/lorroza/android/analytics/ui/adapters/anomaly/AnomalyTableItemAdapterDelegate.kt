/*
 * Binds one data row of the anomaly table: label, visit count and percent change, with the change
 * colored by a theme attribute chosen from its sign. A row whose own linkType is DRILLDOWN shows a
 * chevron and reports its label through the callback when tapped; other rows get no click handler.
 * tableLinkType is written by AnomalyAdapter.render and decides, for the other rows, whether the
 * chevron space is kept.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ItemAnomalyTableBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel
import com.lorroza.android.analytics.ui.util.UIUtils

class AnomalyTableItemAdapterDelegate(private val callback: AnomalyAdapter.Callback?) : AdapterDelegate<List<AnomalyTableItemsViewModel>>() {
    var tableLinkType = AnomalyTableViewModel.LinkType.NONE

    class AnomalyTableItemHolder(val binding: ItemAnomalyTableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): AnomalyTableItemHolder {
        val binding = ItemAnomalyTableBinding.inflate( LayoutInflater.from( parent.context ), parent, false )
        return AnomalyTableItemHolder( binding )
    }

    override fun isForViewType(items: List<AnomalyTableItemsViewModel>, position: Int): Boolean = items[position] is AnomalyTableItemViewModel

    /**
     * Returns a theme attribute id, not a color; the caller resolves it against the row's theme
     * through UIUtils.getThemeColor.
     */
    fun getPercentageChangedColor( isPositive: Boolean ): Int {
        return if ( isPositive ) {
            R.attr.positiveChange
        } else {
            R.attr.negativeChange
        }
    }

    override fun onBindViewHolder(items: List<AnomalyTableItemsViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        ( items[position] as AnomalyTableItemViewModel).let {
            val binding = (holder as AnomalyTableItemHolder).binding

            binding.tableItem.apply {
                anomalyTitle.text = it.label
                visitsValue.text = it.visits
                changeValue.text = it.percentChanged
                changeValue.setTextColor( UIUtils.getThemeColor( holder.itemView.context, getPercentageChangedColor( it.isChangePositive ) ) )
                when( it.linkType ) {
                    AnomalyTableViewModel.LinkType.DRILLDOWN -> {
                        anomalyChevron.visibility = View.VISIBLE
                        // The label is passed as the link; with a null callback the tap does
                        // nothing.
                        root.setOnClickListener { _ -> callback?.onRowSelected(it.label) }
                    }
                    else -> {
                        // For example, with tableLinkType DRILLDOWN and this row NONE, the chevron
                        // is INVISIBLE and holds its width so columns align with drilldown rows;
                        // with tableLinkType NONE it is GONE.
                        anomalyChevron.visibility = if (tableLinkType == AnomalyTableViewModel.LinkType.DRILLDOWN) View.INVISIBLE else View.GONE
                        // Clearing the listener matters because a recycled holder may still carry
                        // one from an earlier drilldown row.
                        root.setOnClickListener(null)
                    }
                }
            }
        }
    }
}
