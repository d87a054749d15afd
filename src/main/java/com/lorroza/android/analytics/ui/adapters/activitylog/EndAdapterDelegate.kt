/*
 * Renders the END item of the activity log list as a fixed row inflated from
 * end_activity_log_list. The row carries no item data, so binding does nothing and isForViewType
 * only checks the item's type.
 */
package com.lorroza.android.analytics.ui.adapters.activitylog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel.LogListItem

/**
 * Delegate for the end of the activity log.
 */
class EndAdapterDelegate : AdapterDelegate<List<LogListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): EndHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.end_activity_log_list, parent, false
        )
        return EndHolder(view)
    }

    override fun isForViewType(items: List<LogListItem>, position: Int) =
        items[position].type == ActivityLogListViewModel.ItemType.END

    /**
     * Nothing to bind: the layout is static, so a reused EndHolder needs no update.
     */
    override fun onBindViewHolder(
        items: List<LogListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = Unit

    /**
     * Holds only the root view, since no child view is touched after inflation.
     */
    class EndHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
