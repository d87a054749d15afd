package com.lorroza.android.commons.util

/**
 * Receives every event logged through [Logger], even while [Logger.quiet] is set.
 */
fun interface LogListener {
  fun onLogEvent(priority: Int, tag: String?, message: String, error: Throwable?)
}
