package com.lorroza.android.commerce.common.launch

import android.content.Context

private const val INSTALLATION_ID_PREFS_FILE_NAME = "meta_shared_preferences"
private const val INSTALLATION_ID_PREFS_KEY = "installationId"

class LaunchTypePreTrackerChecker(
    private val context: Context,
) {
    /**
     * Read once per instance, so later changes to the preference are not seen.
     */
    val doesAppPredateLaunchTypeTracker: Boolean by lazy {
        // Only the id's presence matters, never its value.
        val sharedPreferences = context.getSharedPreferences(INSTALLATION_ID_PREFS_FILE_NAME, Context.MODE_PRIVATE)

        // We don't really care about the stored id itself; we're only concerned with whether or not one is
        // present, which shows that the app already ran before launch type tracking existed.
        sharedPreferences.getString(INSTALLATION_ID_PREFS_KEY, null) != null
    }
}
