/*
 * Binds the total row by copying the view model's anomalyTotalDescription into the total view,
 * with no listeners or styling.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.ItemAnomalyTotalBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTotalItemViewModel

class AnomalyTotalItemAdapterDelegate : AdapterDelegate<List<AnomalyTableItemsViewModel>>() {

    class AnomalyTotalItemHolder( val binding: ItemAnomalyTotalBinding ) : RecyclerView.ViewHolder( binding.root )

    override fun onCreateViewHolder(parent: ViewGroup): AnomalyTotalItemHolder {
        val binding = ItemAnomalyTotalBinding.inflate( LayoutInflater.from( parent.context ), parent, false )
        return AnomalyTotalItemHolder( binding )
    }

    /**
     * This type check is what routes an item to this delegate, and onBindViewHolder relies on it
     * for its casts.
     */
    override fun isForViewType(items: List<AnomalyTableItemsViewModel>, position: Int): Boolean = items[position] is AnomalyTotalItemViewModel

    /**
     * The text is set on each bind, so a recycled holder shows the new item's total.
     */
    override fun onBindViewHolder(items: List<AnomalyTableItemsViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        ( items[position] as AnomalyTotalItemViewModel ).let {
            ( holder as AnomalyTotalItemHolder).binding.total.text = it.anomalyTotalDescription
        }
    }
}
