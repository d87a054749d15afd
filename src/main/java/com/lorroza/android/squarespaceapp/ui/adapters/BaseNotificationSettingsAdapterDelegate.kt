/*
 * Declares an abstract delegate base for lists of notification settings renderables and a bare
 * view holder. It has no binding logic of its own.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable

abstract class BaseNotificationSettingsAdapterDelegate
    : AdapterDelegate<List<NotificationSettingsRenderable>>() {


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
