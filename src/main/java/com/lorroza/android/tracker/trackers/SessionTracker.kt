package com.lorroza.android.tracker.trackers

import com.lorroza.android.commons.app.SessionChangeCallback
import com.lorroza.android.commons.app.SessionManager
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.schemas.MobileAppCoreSchema
import java.util.concurrent.TimeUnit

private const val VAL_ACTOR = "user"

private const val VAL_OBJECT_TYPE = "session"

private val VAL_SCHEMA = MobileAppCoreSchema

/**
 * Tracks the start and end of sessions.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal class SessionTracker(
        private val tracker: Tracker,
        private val sessionManager: SessionManager
) : SessionChangeCallback {
    fun initialize() {
        // Neither callback arrives until this registration is made.
        sessionManager.registerSessionChangeCallback(this)
    }

    /**
     * Called by [SessionManager] after a session has ended.
     *
     * @param sessionEndTime the timestamp of when the session ended in milliseconds
     * @param sessionDuration the duration of the session in milliseconds
     */
    override fun onSessionEnd(sessionEndTime: Long, sessionDuration: Long) {
        // Zero or negative end times send no end event, whatever the duration.
        if (sessionEndTime > 0) {
            trackSessionEnd(sessionDuration)
        }
    }

    /**
     * Called by [SessionManager] when a new session starts.
     *
     * @param sessionId new session's ID
     */
    override fun onSessionStart(sessionId: String) {
        // The session ID is not sent, so start events carry no identifier.
        trackSessionStart()
    }

    /**
     * @param sessionDuration total duration of the session in Milliseconds
     */
    private fun trackSessionEnd(sessionDuration: Long) {
        // The duration is truncated to whole seconds, so 59999 ms is reported as 59.
        tracker.track(VAL_SCHEMA, VAL_ACTOR, "end",
                VAL_OBJECT_TYPE,
                eventSpecificAttributes = mapOf("duration_seconds" to
                        TimeUnit.MILLISECONDS.toSeconds(sessionDuration)))
    }

    private fun trackSessionStart() {
        tracker.track(VAL_SCHEMA, VAL_ACTOR, "start", VAL_OBJECT_TYPE)
    }
}
