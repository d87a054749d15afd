/*
 * Binds ordinary table rows: a label, a value and an optional second value, then sets the chevron,
 * click handling and enabled state from the row's own link type. Drill-down and external rows
 * forward taps to onRowSelected with the row's deep link and label, while rows with no link are
 * disabled. tableLinkType, set by TableAdapter.render, only changes how unlinked rows lay out
 * their chevron slot.
 */
package com.lorroza.android.analytics.ui.adapters.barchart

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ItemTableBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel.LinkType

class TableItemAdapterDelegate(private val callbacks: TableAdapter.Callbacks?) : AdapterDelegate<List<BarChartTableItemViewModel>>() {

    /**
     * Table-wide link type, which stays NONE until render sets it.
     */
    var tableLinkType: LinkType = LinkType.NONE

    override fun onCreateViewHolder(parent: ViewGroup): TableItemHolder {
        val view = ItemTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableItemHolder(view)
    }

    override fun isForViewType(items: List<BarChartTableItemViewModel>, position: Int): Boolean {
        return items[position] is TableItemViewModel
    }

    override fun onBindViewHolder(items: List<BarChartTableItemViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        val tableItemViewModel = items[position] as TableItemViewModel
        val binding = (holder as TableItemHolder).binding.tableItem

        // The plain label goes in first; the EXTERNAL branch below overwrites it with an
        // underlined copy.
        binding.title.text = tableItemViewModel.label
        binding.value.text = tableItemViewModel.value
        binding.value2.text = tableItemViewModel.secondValue

        binding.value2.visibility = if (tableItemViewModel.showSecondColumn) VISIBLE else GONE

        when(tableItemViewModel.linkType) {
            LinkType.DRILLDOWN -> {
                binding.chevron.visibility = VISIBLE
                // The tag holds a resource string chosen by link type, and every branch sets it,
                // so a recycled view never keeps the tag of a previous row.
                holder.itemView.tag = holder.itemView.context.getString(R.string.table_drill_event)
                holder.itemView.setOnClickListener(getOnClickListener(tableItemViewModel))
                holder.itemView.isEnabled = true
            }
            LinkType.EXTERNAL -> {
                binding.chevron.visibility = GONE
                binding.title.text = getUnderlinedText(tableItemViewModel.label)
                holder.itemView.tag = holder.itemView.context.getString(R.string.table_link_event)
                holder.itemView.setOnClickListener(getOnClickListener(tableItemViewModel))
                holder.itemView.isEnabled = true
            }
            LinkType.NONE -> {
                // In a drill-down table an unlinked row keeps an invisible chevron so its value
                // columns line up with the linked rows; otherwise the slot collapses.
                binding.chevron.visibility = if (tableLinkType == LinkType.DRILLDOWN) INVISIBLE else GONE
                holder.itemView.tag = holder.itemView.context.getString(R.string.table_undrillable_event)
                holder.itemView.isEnabled = false
            }
        }
    }

    private fun getOnClickListener(tableItem: TableItemViewModel): View.OnClickListener {
        // The listener captures the view model bound at this moment; when callbacks is null, a tap
        // does nothing.
        return View.OnClickListener { callbacks?.onRowSelected(tableItem.deepLink, tableItem.label) }
    }

    private fun getUnderlinedText(text: String): CharSequence {
        val spanString = SpannableString(text)
        // The span covers the whole string, from index 0 to its length, with no span flags.
        spanString.setSpan(UnderlineSpan(), 0, text.length, 0)
        return spanString
    }

    class TableItemHolder(val binding: ItemTableBinding) : RecyclerView.ViewHolder(binding.root)

}
