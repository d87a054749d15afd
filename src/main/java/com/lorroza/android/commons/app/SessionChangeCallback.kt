package com.lorroza.android.commons.app

/**
 * Told by [SessionManager] when a user session ends and a new one starts.
 */
interface SessionChangeCallback {

    fun onSessionStart(sessionId: String)

    fun onSessionEnd(sessionEndTime: Long, sessionDuration: Long) {}
}
