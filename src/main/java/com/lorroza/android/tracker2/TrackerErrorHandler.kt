package com.lorroza.android.tracker2

/**
 * Receives tracker2's debug messages and errors; the app decides where they are logged.
 */
interface TrackerErrorHandler {
    fun d(msg: String)

    fun e(error: Throwable, msg: String)
}
