/*
 * Attaches one TrimEventCallback, given the operational event logger, to the application's
 * component callbacks, however often register is called.
 */
package com.lorroza.android.squarespaceapp.util

import android.app.Application
import com.lorroza.android.tracker.operational.OpEventLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppTrimEventMonitor @Inject constructor(
        private val application: Application,
        private val opEventLogger: OpEventLogger
) {

    /**
     * Set after the first registration so later register calls return early rather than adding a
     * duplicate callback.
     */
    private var isRegistered = false

    fun register() {
        if (isRegistered) {
            return
        } else {
            application.registerComponentCallbacks(TrimEventCallback(opEventLogger))
            isRegistered = true
        }
    }

}
