/*
 * Renders the site rows of the notification settings list. isForViewType picks Site renderables,
 * and onCreateViewHolder inflates ItemNotificationSettingsSiteBinding into a private Holder.
 * onBindViewHolder passes the Site at the bound position to Holder.bind, which wires the row click
 * and fills the title and URL views.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable
import com.lorroza.android.squarespaceapp.databinding.ItemNotificationSettingsSiteBinding

class NotificationSettingsSiteAdapterDelegate :
    AdapterDelegate<List<NotificationSettingsRenderable>>() {
    override fun isForViewType(
        items: List<NotificationSettingsRenderable>,
        position: Int
    ): Boolean {
        val item = items[position]
        return item is NotificationSettingsRenderable.Site
    }

    /**
     * The cast to Site holds because the delegate manager binds a position here only after
     * isForViewType returned true for it. A holder that is not a Holder is left unbound.
     */
    override fun onBindViewHolder(
        items: List<NotificationSettingsRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as NotificationSettingsRenderable.Site).let { item ->
            (holder as? Holder)?.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNotificationSettingsSiteBinding
            .inflate(inflater, parent, false)

        return Holder(binding)
    }

    private class Holder(
        val binding: ItemNotificationSettingsSiteBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NotificationSettingsRenderable.Site) {
            // The listener is replaced on every bind, so a recycled row calls onClick of the item
            // it now shows, not the one it showed before.
            itemView.setOnClickListener {
                item.onClick()
            }
            // item.title goes to siteTitle and item.url to siteUrl, each through renderText.
            binding.siteTitle.renderText(item.title)
            binding.siteUrl.renderText(item.url)
        }
    }
}
