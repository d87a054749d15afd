/*
 * Exposes two boolean settings as read-write properties that delegate directly to GeneralPrefs. It
 * keeps no state of its own, so every read returns the currently stored value.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.GeneralPrefs
import javax.inject.Inject

class NotificationSettingsRepository @Inject constructor(
    private val generalPrefs: GeneralPrefs
) {

    var notificationsEnabled: Boolean
        get() = generalPrefs.notificationsEnabled
        set(enabled) {
            generalPrefs.notificationsEnabled = enabled
        }

    var unsavedChangesEnabled: Boolean
        get() = generalPrefs.unsavedChangesEnabled
        set(enabled) {
            generalPrefs.unsavedChangesEnabled = enabled
        }
}
