package com.lorroza.android.tracker2.apptrackers

import com.lorroza.android.commons.app.SessionChangeCallback
import com.lorroza.android.tracker2.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Tracks session start and end events for the application.
 *
 * Fired when the app transitions out of the background, and sends the following values:
 *   - `MobileAppCore`                            subject
 *   - `user`                                     identity
 *   - `start` or `end`                           action
 *   - `session`                                  predicate
 *   - `user_start_session` or `user_end_session` entityType1
 *   - `<app label>`                              entityLabel1  - this should match the label in App Manager.
 *   - `{ duration_seconds }`                     extras - only sent on session end
 *
 * @param tracker          A Tracker instance.
 * @param sessionManager   Used to anchor session tracking to the application lifecycle.
 * @param scope            A coroutine scope on which to run tracker methods.
 * @param trackerAppLabel  The app label to send as the final value in the tracker call. This value should match the
 *                         label in App Manager, and thus Content Graph. It will also be used in all of the user
 *                         app tracking calls.
 */
internal class SessionTracker(
    private val tracker: Tracker,
    private val sessionManager: SessionManager,
    private val scope: CoroutineScope,
    private val trackerAppLabel: String
) : SessionChangeCallback {

    /**
     * Initializes a session tracker by registering it with a [SessionManager].
     */
    fun initialize() {
        // Calling this more than once registers duplicates and sends every event that many times.
        sessionManager.registerSessionChangeCallback(this)
    }

    override fun onSessionEnd(sessionEndTime: Long, sessionDuration: Long) {
        // End times of zero or below send no end event, but the following start event is still
        // sent.
        if (sessionEndTime > 0) {
            trackSessionEnd(sessionDuration)
        }
    }

    override fun onSessionStart(sessionId: String) {
        trackSessionStart()
    }

    private fun trackSessionEnd(sessionDuration: Long) {
        // End and start events each run in their own coroutine, so their tracking order is not
        // fixed by this code.
        scope.launch {
            val extras = mapOf(
                "duration_seconds" to TimeUnit.MILLISECONDS.toSeconds(sessionDuration)
            )

            tracker.track("MobileAppCore", "user", "end", "session", "user_end_session", trackerAppLabel, extras)
        }
    }

    private fun trackSessionStart() {
        scope.launch {
            tracker.track("MobileAppCore", "user", "start", "session", "user_start_session", trackerAppLabel)
        }
    }

}
