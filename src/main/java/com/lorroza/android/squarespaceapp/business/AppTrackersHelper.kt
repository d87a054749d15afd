/*
 * Starts the four Tracker 2.0 trackers together, but only when the injected `useTracker2` flag is
 * true. Otherwise `initialize` does nothing. The flag is fixed at construction.
 */
package com.lorroza.android.squarespaceapp.business

import com.lorroza.android.tracker2.apptrackers.AppTracker
import com.lorroza.android.tracker2.apptrackers.InstallationTracker
import com.lorroza.android.tracker2.apptrackers.SessionTracker
import com.lorroza.android.tracker2.apptrackers.UpdateTracker
import javax.inject.Inject

/**
 * Initializer to handle Tracker 2.0 implementations
 */

class AppTrackersHelper @Inject internal constructor(
    private val appTracker: AppTracker,
    private val updateTracker: UpdateTracker,
    private val installationTracker: InstallationTracker,
    private val sessionTracker: SessionTracker,
    private val useTracker2: Boolean
) {

    /**
     * Trackers start in this order: app, update, installation, session. If one throws, the later
     * ones stay uninitialized.
     */
    fun initialize(){
        if(useTracker2){
            appTracker.initialize()
            updateTracker.initialize()
            installationTracker.initialize()
            sessionTracker.initialize()
        }
    }
}
