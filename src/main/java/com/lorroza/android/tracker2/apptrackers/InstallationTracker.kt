/*
 * Sends a one-time install event, guarded by a boolean in the given shared preferences. initialize
 * launches the check on the given dispatcher within the given scope.
 */
package com.lorroza.android.tracker2.apptrackers

import android.content.SharedPreferences
import com.lorroza.android.tracker2.Tracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class InstallationTracker @Inject constructor(
    private val tracker: Tracker,
    private val sharedPreferences: SharedPreferences,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
    private val trackerAppLabel: String,
) {
    fun initialize() {
        scope.launch(coroutineDispatcher) {
            if (!sharedPreferences.getBoolean(IS_INSTALLED_KEY, false)) {
                tracker.track(
                    eventSchema = "MobileAppCore",
                    actor = "user",
                    action = "install",
                    objectType = "app",
                    eventName = "user_install_app",
                    productArea = trackerAppLabel,
                )
                // The flag is set only after track returns, so if track throws it stays false and
                // the next initialize sends the event again.
                sharedPreferences.edit().putBoolean(IS_INSTALLED_KEY, true).apply()
            }
        }
    }

    private companion object {
        private const val IS_INSTALLED_KEY = "sqspIsInstalled"
    }
}
