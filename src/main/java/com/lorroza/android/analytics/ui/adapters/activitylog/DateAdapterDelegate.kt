/*
 * Renders DATE items of the activity log list as header rows that show the item's dateLabel
 * through a view binding. In card mode the header is still created and keeps its position but is
 * hidden with GONE. Neighbouring hit rows therefore still see it when they set their line margins.
 */
package com.lorroza.android.analytics.ui.adapters.activitylog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.HeaderActivityLogListBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel.LogListItem

/**
 * Delegate for the headers in the activity log.
 */
class DateAdapterDelegate(
    private val isForCard: Boolean
) : AdapterDelegate<List<LogListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): HeaderHolder {
        val binding = HeaderActivityLogListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HeaderHolder(binding)
    }

    override fun isForViewType(items: List<LogListItem>, position: Int) =
        items[position].type == ActivityLogListViewModel.ItemType.DATE

    override fun onBindViewHolder(
        items: List<LogListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The row is collapsed here rather than removed, so positions and the item count still
        // match the list passed in.
        if (isForCard) {
            holder.itemView.visibility = View.GONE
            return
        }
        holder.itemView.visibility = View.VISIBLE
        val item = items[position]
        // The cast holds because this delegate's onCreateViewHolder only ever returns a
        // HeaderHolder.
        val headerHolder = holder as HeaderHolder
        headerHolder.binding.dateView.text = item.dateLabel
    }

    class HeaderHolder(val binding: HeaderActivityLogListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
