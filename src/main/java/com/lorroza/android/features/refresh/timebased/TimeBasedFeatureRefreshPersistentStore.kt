/*
 * Persists the time of the last refresh attempt as a Long in the given SharedPreferences.
 */
package com.lorroza.android.features.refresh.timebased

import android.content.SharedPreferences

private const val KEY_LAST_KNOWN_REFRESH_TIME = "DailyFeatureRefreshPersistentStore_last_known_refresh_time"

internal class TimeBasedFeatureRefreshPersistentStore(val prefs: SharedPreferences) {
    companion object {
        const val NO_PRIOR_REFRESHES = 0L
    }

    /**
     * Reads 0 when nothing was saved, so the elapsed time equals the current epoch time and a
     * refresh is allowed. Writes use apply, which updates memory at once and saves to disk
     * asynchronously.
     */
    var lastKnownRefreshTime: Long
        get() = prefs.getLong(KEY_LAST_KNOWN_REFRESH_TIME, NO_PRIOR_REFRESHES)
        set(value) = prefs.edit().putLong(KEY_LAST_KNOWN_REFRESH_TIME, value).apply()
}
