package com.lorroza.android.tracker.crashreporting

/**
 * Receives log lines, with their android.util.Log priority, to attach to crash reports.
 */
interface CrashLogListener {
    fun onLog(logLevel: Int, tag: String, message: String?, throwable: Throwable?)
}
