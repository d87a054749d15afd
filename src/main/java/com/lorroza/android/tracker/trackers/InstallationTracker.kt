package com.lorroza.android.tracker.trackers

import android.content.SharedPreferences
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.schemas.MobileAppCoreSchema

private const val PREF_INSTALLED = "sqspIsInstalled"

/**
 * This tracks whether the app has been installed or reinstalled, but **not** whether the app has
 * been updated or not. The installation state is kept in the given shared preferences.
 */
internal class InstallationTracker(
        private val tracker: Tracker,
        private val sharedPreferences: SharedPreferences
) {
    fun initialize() {
        // The flag lives in preferences, so clearing app data makes the next run report install
        // again.
        val isInstalled = sharedPreferences.getBoolean(PREF_INSTALLED, false)
        if (!isInstalled) {
            tracker.track(MobileAppCoreSchema, "user", "install", "app")
            // The flag is set after tracking, and apply() writes asynchronously, so a kill in
            // between can repeat the event.
            sharedPreferences.edit().putBoolean(PREF_INSTALLED, true).apply()
        }
    }
}
