/*
 * Renders HIT items of the activity log list as rows showing the hit's flag, IP, location, target
 * and time, plus a vertical line whose margins depend on the neighbouring rows. The isForCard
 * flag, fixed at construction, switches between two row styles. A card row is plain and has no
 * click listener. A full-list row shows a chevron, and a click reports the IP through
 * ActivityLogAdapter.Callbacks. onBindViewHolder fills the fields and then calls setupLine, which
 * reads the types of the items before and after the current position.
 */
package com.lorroza.android.analytics.ui.adapters.activitylog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ItemActivityLogListBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel.LogListItem

/**
 * Delegate for the hit items in the activity log.
 */
class HitAdapterDelegate(
    private val isForCard: Boolean,
    private val callbacks: ActivityLogAdapter.Callbacks?
) : AdapterDelegate<List<LogListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): HitHolder {
        val binding = ItemActivityLogListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HitHolder(binding)
    }

    override fun isForViewType(items: List<LogListItem>, position: Int) =
        items[position].type == ActivityLogListViewModel.ItemType.HIT

    override fun onBindViewHolder(
        items: List<LogListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position]
        val hitHolder = holder as HitHolder
        item.hit?.let {
            val showFlag = !it.flag.isNullOrEmpty()
            // The dot is shown only when there is no flag
            hitHolder.binding.dotView.visibility = if (showFlag) View.GONE else View.VISIBLE
            hitHolder.binding.flagView.text = it.flag
            hitHolder.binding.ipView.text = it.ip
            hitHolder.binding.location.text = it.location
            hitHolder.binding.target.text = it.target
            hitHolder.binding.timeView.text = it.time

            if (isForCard) {
                // Card rows get no click listener, so the background and chevron are removed to
                // match.
                hitHolder.binding.root.background = null
                hitHolder.binding.chevron.visibility = View.GONE
            } else {
                // The listener captures this hit's ip; with null callbacks the click does nothing.
                hitHolder.binding.root.setOnClickListener { _ ->
                    callbacks?.onIpSelected(it.ip)
                }
                hitHolder.binding.chevron.visibility = View.VISIBLE
            }
        }

        // Margins of the line depend on the neighbouring items
        setupLine(hitHolder.binding.line, position, items)
    }

    private fun setupLine(
        line: View,
        position: Int,
        logListItems: List<LogListItem>
    ) {
        // Margins are reset to zero first because holders are reused; without this, a row that
        // needs no margin would keep the last bound row's margins.
        val params = (line.layoutParams as FrameLayout.LayoutParams).apply {
            setMargins(0, 0, 0, 0)
        }
        val marginTop = line.context.resources.getDimension(
            R.dimen.activity_line_margin_top
        ).toInt()
        val marginBottom = line.context.resources.getDimension(
            R.dimen.activity_line_margin_bottom
        ).toInt()
        val partialBottomMargin = line.context.resources.getDimension(
            R.dimen.activity_line_partial_margin_bottom
        ).toInt()

        //Top margin at the top of a card, or when the previous item is a date header.
        val hasTopMargin = isForCard && position == 0 ||
            logListItems[position - 1].type == ActivityLogListViewModel.ItemType.DATE

        //Bottom margin at the bottom of the list, or when the next item is a date header.
        var hasBottomMargin =
            position + 1 >= logListItems.size ||
                logListItems[position + 1].type == ActivityLogListViewModel.ItemType.DATE

        // For items [DATE, HIT, HIT, DATE] outside a card, position 1 has a DATE before it and a
        // HIT after it, so it gets only marginTop. Position 2 has a DATE after it and gets only
        // marginBottom. A lone HIT between two DATEs gets marginTop with partialBottomMargin. In
        // card mode, a row with only a bottom edge keeps zero margins.
        if (hasTopMargin && hasBottomMargin) {
            params.setMargins(0, marginTop, 0, partialBottomMargin)
        } else if (hasTopMargin) {
            params.setMargins(0, marginTop, 0, 0)
        } else if (hasBottomMargin && !isForCard) {
            params.setMargins(0, 0, 0, marginBottom)
        }
        line.layoutParams = params
    }

    class HitHolder(val binding: ItemActivityLogListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
