/*
 * Diffs notification settings lists off the main thread through AsyncListDifferDelegationAdapter
 * and routes each row to the switch or site delegate registered in init.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable

class NotificationSettingsAdapter :
    AsyncListDifferDelegationAdapter<NotificationSettingsRenderable>(DiffCallback()) {
    init {
        delegatesManager
            .addDelegate(NotificationSettingsSwitchAdapterDelegate())
            .addDelegate(NotificationSettingsSiteAdapterDelegate())
    }

    private class DiffCallback : DiffUtil.ItemCallback<NotificationSettingsRenderable>() {

        override fun areItemsTheSame(
            old: NotificationSettingsRenderable,
            new: NotificationSettingsRenderable
        ): Boolean {
            // Identity rests on the title alone. Rows with equal titles count as one item, and a
            // renamed row is removed and reinserted rather than changed in place.
            return old.title == new.title
        }

        override fun areContentsTheSame(
            old: NotificationSettingsRenderable,
            new: NotificationSettingsRenderable
        ): Boolean {
            // When titles match, equals decides whether the row needs rebinding.
            return old == new
        }
    }
}
