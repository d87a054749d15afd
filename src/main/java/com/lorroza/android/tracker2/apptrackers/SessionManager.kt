package com.lorroza.android.tracker2.apptrackers

import com.lorroza.android.commons.app.SessionChangeCallback
import com.lorroza.android.commons.app.monitor.AppTransitionObserver
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Manages app sessions and notifies registered callbacks when a new session has been started or an existing one has
 * been ended.
 *
 * @param applicationLifecycleMonitor Used to anchor app session management to the application lifecycle.
 * @param clock Provides a clock to be used in place of the default [SystemClock].
 * @param randomNumberGenerator Provides a random number generator to be used in place of the default [Random].
 */
class SessionManager(
    applicationLifecycleMonitor: ApplicationLifecycleMonitor,
    private val clock: Clock = SystemClock(),
    private val randomNumberGenerator: Random = Random(),
) : AppTransitionObserver {

    private companion object {
        /** The length of time that must elapse before an existing app session is expired. */
        private val SESSION_EXPIRY = TimeUnit.MINUTES.toMillis(5L)
    }

    /** A list of all registered session change callbacks. */
    private val sessionChangeCallbacks = ArrayList<SessionChangeCallback>()

    /** The currently active session ID.  */
    var sessionId: String
        private set

    /** The time the current app session was started, measured in milliseconds. */
    private var lastSessionStartTime: Long = 0

    /** The last time the app was closed, measured in milliseconds. */
    private var lastAppCloseTime: Long = 0

    /**
     * Initializes a session manager.
     *
     * @param applicationLifecycleMonitor Used to anchor app session management to the application lifecycle.
     */
    init {
        // Registration comes before any timestamps are set, and the session ID is assigned only
        // after it.
        applicationLifecycleMonitor.registerForAppTransitions(this)
        lastAppCloseTime = clock.currentTimeInMillis
        // Both marks start at construction time, so the first foreground within five minutes of
        // creation keeps the initial session.
        lastSessionStartTime = lastAppCloseTime
        sessionId = generateNewSessionId()
    }

    override fun onAppForegrounded() {
        // Assess app session expiry and notify listeners if a new session has started. This guarantees new sessions are
        // not started at normal app startup that is not preceded by an app suspension.
        evaluateForNewSession()

        // This must follow the expiry check, which reads the previous close time. Resetting it
        // here means a later foreground with no background in between measures the gap from this
        // foreground.
        lastAppCloseTime = clock.currentTimeInMillis
    }

    override fun onAppBackgrounded() {
        // When app close is detected, the current time is captured and used in [evaluateForNewSession].
        lastAppCloseTime = clock.currentTimeInMillis
    }

    /**
     * Generates and returns a new session ID.
     *
     * @return The newly generated session ID.
     */
    private fun generateNewSessionId(): String {
        // Both halves come from the injected generator, so a seeded Random yields repeatable IDs.
        return UUID(randomNumberGenerator.nextLong(), randomNumberGenerator.nextLong()).toString()
    }

    /**
     * Assesses whether the app has been closed long enough that a new session should be started. If yes, the current
     * app session is ended--by invoking the [SessionChangeCallback.onSessionEnd] callback--and a new session is started--by
     * invoking the [SessionChangeCallback.onSessionStart] callback.
     */
    private fun evaluateForNewSession() {
        val currentTime = clock.currentTimeInMillis
        // The comparison is strict. With a close at 0 ms, a foreground at 300,000 ms keeps the
        // session and one at 300,001 ms starts a new one. If the clock moves backwards, the
        // difference is negative and no new session starts.
        if (currentTime - lastAppCloseTime > SESSION_EXPIRY) {
            // Notify session callbacks that the app has ended its current session and start a new session.
            val sessionDuration = lastAppCloseTime - lastSessionStartTime
            // End callbacks run before the ID is replaced, so [sessionId] still returns the ending
            // session here.
            sessionChangeCallbacks.forEach {
                it.onSessionEnd(lastAppCloseTime, sessionDuration)
            }
            sessionId = generateNewSessionId()
            // The new session starts at the foreground time, not the earlier close time.
            lastSessionStartTime = clock.currentTimeInMillis
            sessionChangeCallbacks.forEach {
                it.onSessionStart(sessionId)
            }
        }
    }

    /**
     * Registers a new session change callback.
     *
     * @param callback The session change callback being registered.
     */
    fun registerSessionChangeCallback(callback: SessionChangeCallback) {
        // Duplicates are not rejected, so a callback added twice is notified twice per change.
        sessionChangeCallbacks.add(callback)
    }

    /**
     * Removes a session change callback from the list of registered callbacks.
     *
     * @param callback The session change callback being removed.
     */
    fun unregisterSessionChangeCallback(callback: SessionChangeCallback) {
        // Only the first matching entry is removed.
        sessionChangeCallbacks.remove(callback)
    }
}
