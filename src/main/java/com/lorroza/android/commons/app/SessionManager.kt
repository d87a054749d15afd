package com.lorroza.android.commons.app

import com.lorroza.android.commons.app.monitor.AppTransitionObserver
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * This class handles defining and maintaining a concept of time-barriered user sessions that last
 * for as long as the user interacts with the app. When the app is brought to the foreground after
 * having been in the background for longer than the defined [SESSION_EXPIRY] time period, the
 * previous session is marked as closed and a new one is generated.
 *
 * See [ApplicationLifecycleMonitor] for registration and management.
 */
class SessionManager(applicationLifecycleMonitor: ApplicationLifecycleMonitor,
        private val clock: Clock,
        private val randomNumberGenerator: Random):
        AppTransitionObserver {

    /**
     * Registering here hands out this instance before the later fields and the second init block
     * have run.
     */
    init {
        applicationLifecycleMonitor.registerForAppTransitions(this)
    }

    var sessionId: String = ""
        private set

    private var lastSessionStartTime: Long = clock.getCurrentTimeInMillis()
    /**
     * Starting at construction time means a foreground within SESSION_EXPIRY of construction keeps
     * the session id made in init.
     */
    private var lastAppCloseTime: Long = clock.getCurrentTimeInMillis()

    constructor(applicationLifecycleMonitor: ApplicationLifecycleMonitor): this(applicationLifecycleMonitor, Clock(), Random())

    private val sessionChangeCallbacks = arrayListOf<SessionChangeCallback>()

    /**
     * Every instance starts with a session id, so getSessionId never returns the initial empty
     * string.
     */
    init {
        sessionId =  generateNewSessionId()
    }

    override fun onAppForegrounded() {
        evaluateForNewSession()
        // Stamping on foreground as well makes the next gap measure from whichever transition came
        // last.
        lastAppCloseTime = clock.getCurrentTimeInMillis()
    }

    override fun onAppBackgrounded() {
        lastAppCloseTime = clock.getCurrentTimeInMillis()
    }

    private fun generateNewSessionId(): String {
        val randomUuid = UUID(randomNumberGenerator.nextLong(),
                randomNumberGenerator.nextLong())
        return randomUuid.toString()
    }

    private fun evaluateForNewSession() {
        val timeSinceLastSession = clock.getCurrentTimeInMillis() - lastAppCloseTime
        // The comparison is strict: a gap of exactly 5 minutes (300000 ms) keeps the current
        // session.
        if (timeSinceLastSession > SESSION_EXPIRY) {
            // End callbacks run before the id changes, so getSessionId still returns the old id
            // inside onSessionEnd.
            val sessionLength = lastAppCloseTime - lastSessionStartTime
            // tell listeners that we've hit session end time
            sessionChangeCallbacks.forEach { callback ->
                callback.onSessionEnd(lastAppCloseTime, sessionLength)
            }
            // start a new session
            sessionId =  generateNewSessionId()
            lastSessionStartTime = clock.getCurrentTimeInMillis()
            sessionChangeCallbacks.forEach { callback ->
                callback.onSessionStart(sessionId)
            }
        }
    }

    fun registerSessionChangeCallback(callback: SessionChangeCallback) {
        sessionChangeCallbacks.add(callback)
    }

    fun unregisterSessionChangeCallback(callback: SessionChangeCallback) {
        sessionChangeCallbacks.remove(callback)
    }

    companion object {
        private val SESSION_EXPIRY = TimeUnit.MINUTES.toMillis(5)
    }

}
