/*
 * Builds the IP header row in an activity log list, matching only items whose type is IP and
 * showing that item's hit flag, IP and location.
 */
package com.lorroza.android.analytics.ui.adapters.ip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.IpHeaderBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel.ItemType
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel.LogListItem

class IpAdapterDelegate : AdapterDelegate<List<LogListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): IpHolder {
        val binding = IpHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IpHolder(binding)
    }

    override fun isForViewType(items: List<LogListItem>, position: Int): Boolean {
        // Deciding by item type lets this delegate share one manager with the date and hit
        // delegates without two of them claiming the same row.
        return items[position].type == ItemType.IP
    }

    override fun onBindViewHolder(items: List<LogListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val hit = items[position].hit
        val binding = (holder as IpHolder).binding

        // The hit may be null, and then each TextView is given null and shows empty text rather
        // than the previous row's values.
        binding.flagView.text = hit?.flag
        binding.ipView.text = hit?.ip
        binding.target.text = hit?.location
    }

    class IpHolder(val binding: IpHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
