/*
 * Binds the header row of the anomaly sources table. It reuses the data rows' layout binding so
 * the title, visits and change columns line up. Column titles come from string resources in upper
 * case, and the change column takes the theme's secondary text color instead of a positive or
 * negative one. The row gets no click handler, and the header's own tableLinkType decides whether
 * the chevron slot keeps its space.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ItemAnomalyTableBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel
import com.lorroza.android.analytics.ui.util.UIUtils

class AnomalyTableHeaderAdapterDelegate : AdapterDelegate<List<AnomalyTableItemsViewModel>>() {

    class AnomalyTableHeaderItemHolder(val binding: ItemAnomalyTableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemAnomalyTableBinding.inflate( LayoutInflater.from( parent.context ), parent, false )
        return AnomalyTableHeaderItemHolder( binding )
    }

    override fun isForViewType(items: List<AnomalyTableItemsViewModel>, position: Int): Boolean = items[position] is AnomalyTableHeaderItemViewModel

    override fun onBindViewHolder(items: List<AnomalyTableItemsViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val headerViewModel = ( items[position] ) as AnomalyTableHeaderItemViewModel
        val binding = ( holder as AnomalyTableHeaderItemHolder ).binding
        // This holds the view's Context, which is used for both string and theme lookups.
        val resources = binding.root.context

        binding.tableItem.apply {
            anomalyTitle.text = resources.getString( R.string.sources ).toUpperCase()
            visitsValue.text = resources.getString( R.string.visits ).toUpperCase()
            changeValue.text = resources.getString( R.string.traffic_alerts_table_header_percent_change ).toUpperCase()
            changeValue.setTextColor( UIUtils.getThemeColor( resources, android.R.attr.textColorSecondary ) )
            // INVISIBLE keeps the chevron's width when the table drills down, so header columns
            // stay aligned with rows that show a chevron; otherwise GONE drops the slot, as the
            // rows do.
            anomalyChevron.visibility = if ( headerViewModel.tableLinkType == AnomalyTableViewModel.LinkType.DRILLDOWN ) View.INVISIBLE else View.GONE
            // This removes any click handler left on the shared layout's root, since only data
            // rows should react to taps.
            root.setOnClickListener( null )
        }
    }
}
