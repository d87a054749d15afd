package com.lorroza.android.tracker2.apptrackers

import android.content.SharedPreferences
import com.lorroza.android.tracker2.Tracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Samples the app version code and sends an event on the first app open after an upgrade.
 *
 * Sends the following values:
 *  - `MobileAppCore`         subject
 *  - `user`                  identity
 *  - `update`                action
 *  - `app`                   predicate
 *  - `user_update_app`       entityType1
 *  - `<app label>`           entityLabel1  - this should match the label in App Manager.
 *
 * @param tracker            A Tracker instance.
 * @param sharedPreferences  The app's Shared Preferences.
 * @param dispatcher         A dispatcher on which to run tracker methods.
 * @param versionCode        The application version code.
 * @param scope              A coroutine scope on which to run tracker methods.
 * @param trackerAppLabel    The app label to send as the final value in the tracker call.
 */
internal class UpdateTracker(
    private val tracker: Tracker,
    private val sharedPreferences: SharedPreferences,
    private val dispatcher: CoroutineDispatcher,
    private val versionCode: Long,
    private val scope: CoroutineScope,
    private val trackerAppLabel: String
) {
    /**
     * Initialize and trigger the update tracking if necessary.
     */
    fun initialize() {
        // The preference read and write run on the given dispatcher, not the caller's thread.
        scope.launch(dispatcher) {
            // The default of 0 means a fresh install with any positive version code also sends the
            // update event.
            val lastVersion = sharedPreferences.getLong("sqspLastVersion", 0)

            // The comparison is strict. A downgrade leaves the stored value unchanged, so later
            // versions up to that value send no event.
            if (versionCode > lastVersion) {
                tracker.track("MobileAppCore", "user", "update", "app", "user_update_app", trackerAppLabel)

                // This is written only after track returns. apply() persists asynchronously.
                sharedPreferences.edit().putLong("sqspLastVersion", versionCode).apply()
            }
        }
    }
}
