/*
 * Answers whether the app may currently post notifications, as an injectable check.
 */
package com.lorroza.android.squarespaceapp.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NotificationsEnabledProvider @Inject constructor(
    @ApplicationContext context: Context
) {
    private val manager: NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    /**
     * This is queried on each read, so a change the user makes in system settings shows up without
     * recreating this object.
     */
    val areNotificationsEnabled: Boolean
        get() = manager.areNotificationsEnabled()
}
