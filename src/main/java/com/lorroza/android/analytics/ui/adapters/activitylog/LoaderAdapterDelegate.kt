/*
 * Renders the LOADER item of the activity log list as a row inflated from
 * loader_activity_log_list. Like the end row, it shows no item data, so only the type check and
 * inflation do any work.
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
 * Delegate for the loading item in the activity log.
 */
class LoaderAdapterDelegate : AdapterDelegate<List<LogListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): LoaderHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.loader_activity_log_list, parent, false
        )
        return LoaderHolder(view)
    }

    override fun isForViewType(items: List<LogListItem>, position: Int) =
        items[position].type == ActivityLogListViewModel.ItemType.LOADER

    /**
     * Empty bind: whatever the row shows comes from the inflated layout alone.
     */
    override fun onBindViewHolder(
        items: List<LogListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = Unit

    /**
     * Holds only the root view; no child views are looked up.
     */
    class LoaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
