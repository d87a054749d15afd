/*
 * Reports the start, success and failure of the browser feature's start action to an
 * OpEventLogger, always under one fixed feature and action key pair.
 */
package com.lorroza.android.commons.browser

import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Operational event tracking for the browser module, sent through its [OpEventLogger].
 */
internal class BrowserOpTracker(private val opEventLogger: OpEventLogger) {

    fun trackStart() {
        opEventLogger.start(feature = KEY_FEATURE_BROWSER, action = KEY_ACTION_START)
    }

    fun trackSuccess() {
        opEventLogger.success(feature = KEY_FEATURE_BROWSER, action = KEY_ACTION_START)
    }

    /**
     * The throwable defaults to null, so a failure can be reported with only an error message.
     */
    fun trackFailure(error: String, throwable: Throwable? = null) {
        opEventLogger.fail(feature = KEY_FEATURE_BROWSER, action = KEY_ACTION_START, error = error, exception = throwable)
    }

    companion object {
        const val KEY_FEATURE_BROWSER = "android_browser"
        const val KEY_ACTION_START = "start"
    }
}
