/*
 * Reports an update event when the app's version code exceeds the stored one, then stores that
 * code so a version reports at most once.
 */
package com.lorroza.android.tracker.trackers

import android.content.SharedPreferences
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.schemas.MobileAppCoreSchema

private const val PREF_LAST_VERSION = "sqspLastVersion"

internal class UpdateTracker(
    private val tracker: Tracker,
    private val applicationInfo: ApplicationInfo,
    private val sharedPreferences: SharedPreferences
) {
    fun initialize() {
        // A missing key reads as 0, so a first run with any positive version code also counts as
        // an update.
        val lastVersion = sharedPreferences.getInt(PREF_LAST_VERSION, 0)
        if (applicationInfo.versionCode > lastVersion) {
            tracker.track(MobileAppCoreSchema, "user", "update", "app",
                    productArea = applicationInfo.appLabel)
            sharedPreferences.edit().putInt(PREF_LAST_VERSION, applicationInfo.versionCode).apply()
        }
    }
}
