/*
 * Renders the switch rows of a notification settings list as one delegate of an AdapterDelegates
 * adapter. isForViewType claims the positions that hold a Switch renderable, onCreateViewHolder
 * inflates the switch row, and onBindViewHolder passes the item to the holder. The holder writes
 * the title and checked state, then forwards each user toggle to the renderable's onClick.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable
import com.lorroza.android.squarespaceapp.databinding.ItemNotificationSettingsSwitchBinding

class NotificationSettingsSwitchAdapterDelegate :
    AdapterDelegate<List<NotificationSettingsRenderable>>() {
    override fun isForViewType(
        items: List<NotificationSettingsRenderable>,
        position: Int
    ): Boolean {
        return items[position] is NotificationSettingsRenderable.Switch
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemNotificationSettingsSwitchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(
        items: List<NotificationSettingsRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because the delegates manager only routes positions that isForViewType
        // accepted here. Payloads are ignored, so every partial rebind redoes the full bind.
        val renderable = items[position] as NotificationSettingsRenderable.Switch
        (holder as? Holder)?.bind(renderable)
    }


    private class Holder(val binding: ItemNotificationSettingsSwitchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NotificationSettingsRenderable.Switch) {
            binding.notificationSwitch.renderText(item.title)
            // Clearing the listener before setting isChecked stops a recycled row's old listener
            // from firing with the new state and reporting a change the user never made.
            binding.notificationSwitch.setOnCheckedChangeListener(null)
            binding.notificationSwitch.isChecked = item.isEnabled
            binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
                item.onClick(isChecked)
            }


        }

    }
}
