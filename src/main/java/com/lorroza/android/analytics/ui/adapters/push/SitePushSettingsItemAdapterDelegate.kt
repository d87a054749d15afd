/*
 * Binds each push settings entry to an inflated row layout, filling in the site title and URL and
 * wiring a row tap to report that site's title and identifier to the callbacks. Because
 * isForViewType accepts every position, this delegate takes all rows of any list it is registered
 * for.
 */
package com.lorroza.android.analytics.ui.adapters.push

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.ViewPushSettingItemBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.SitePushSettings

class SitePushSettingsItemAdapterDelegate(
    val callbacks: PushSettingsAdapter.PushSettingsCallbacks
): AdapterDelegate<List<SitePushSettings>>() {

    override fun isForViewType(items: List<SitePushSettings>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): ItemHolder {
        val binding = ViewPushSettingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<SitePushSettings>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]

        // Holders reaching this method come from onCreateViewHolder above, so the cast to
        // ItemHolder matches; a holder of any other type would throw ClassCastException.
        val holder = holder as ItemHolder

        with (holder.binding) {
            this.siteTitle.text = item.siteTitle
            this.siteUrl.text = item.siteUrl

            this.root.setOnClickListener {
                callbacks.onItemSelected(item.siteTitle, item.siteIdentifier)
            }
        }
    }

    class ItemHolder(val binding: ViewPushSettingItemBinding) : RecyclerView.ViewHolder(binding.root)
}
