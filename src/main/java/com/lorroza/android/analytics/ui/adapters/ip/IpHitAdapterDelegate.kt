/*
 * Builds the hit rows of the IP detail list, showing each hit's target and time beside a vertical
 * timeline line. Each bind also resizes that line from the rows around it, so the line begins
 * below a date row and ends above the next date row or the end of the list. The method needs the
 * whole item list for this, not just the current item.
 */
package com.lorroza.android.analytics.ui.adapters.ip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ItemIpDetailHitBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel.HitData
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel.ItemType
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel.LogListItem

class IpHitAdapterDelegate : AdapterDelegate<List<LogListItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): HitHolder {
        val binding = ItemIpDetailHitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HitHolder(binding)
    }

    override fun isForViewType(items: List<LogListItem>, position: Int): Boolean {
        // Matching only HIT items keeps date and IP rows with their own delegates.
        return items[position].type == ItemType.HIT
    }

    override fun onBindViewHolder(items: List<LogListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item: LogListItem = items[position]
        val binding = (holder as HitHolder).binding

        val hit: HitData? = item.hit

        binding.location.text = hit?.target
        binding.timeView.text = hit?.time

        // This call follows the text binding because the line's look depends on neighbouring rows
        // as well as on this item.
        setupLine(binding.line, position, items)
    }

    // Adds top/bottom margins to the timeline line at the start and end of a date group.
    private fun setupLine(line: View, position: Int, logListItems: List<LogListItem>) {
        // The previous row is read without a bounds check, so the method requires position to be
        // at least 1.
        val item: LogListItem = logListItems[position - 1]

        val lp: ViewGroup.LayoutParams = line.layoutParams
        (lp as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)

        val top: Int = line.context.resources.getDimension(R.dimen.activity_line_margin_top).toInt()
        val bottom: Int = line.context.resources.getDimension(R.dimen.activity_line_margin_bottom).toInt()

        val isFirst = item.type == ItemType.DATE
        // The && is evaluated before the ||, so the row is last if the next row is a DATE or if no
        // next row exists. For example, in [DATE, HIT, HIT, DATE, HIT], position 1 gets only a top
        // margin, position 2 gets only a bottom margin, and position 4 gets both.
        val isLast = position + 1 < logListItems.size && logListItems[position + 1].type == ItemType.DATE || position + 1 == logListItems.size

        if (isFirst && isLast) {
            lp.setMargins(0, top, 0, bottom)
        } else if (isFirst) {
            lp.setMargins(0, top, 0, 0)
        } else if (isLast) {
            lp.setMargins(0, 0, 0, bottom)
        }
        // Assigning the params back makes the view lay itself out again with the new margins.
        line.layoutParams = lp
    }

    class HitHolder(val binding: ItemIpDetailHitBinding) : RecyclerView.ViewHolder(binding.root)
}
