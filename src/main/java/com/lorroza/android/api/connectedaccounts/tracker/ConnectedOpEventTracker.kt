/*
 * Reports the external account linking flow to the operational event logger. All four methods log
 * under the same feature name and the same "start" action, so start, success, failure and the
 * null-intent error differ only in which logger method is called.
 */
package com.lorroza.android.api.connectedaccounts.tracker

import com.lorroza.android.tracker.operational.OpEventLogger

class ConnectedOpEventTracker (
        private val opEventLogger: OpEventLogger
) {
    fun trackStart() {
        opEventLogger.start(feature = KEY_FEATURE_EXTERNAL_LINKER, action = KEY_ACTION_START)
    }

    fun trackSuccess() {
        opEventLogger.success(feature = KEY_FEATURE_EXTERNAL_LINKER, action = KEY_ACTION_START)
    }

    /**
     * The throwable defaults to null, for failures that have only a message.
     */
    fun trackFailure(error: String, throwable: Throwable? = null) {
        opEventLogger.fail(
            feature = KEY_FEATURE_EXTERNAL_LINKER,
            action = KEY_ACTION_START,
            error = error,
            exception = throwable
        )
    }

    fun trackHandleIntentError() {
        opEventLogger.error(
            feature = KEY_FEATURE_EXTERNAL_LINKER,
            action = KEY_ACTION_START,
            error = "Null intent received"
        )
    }

    companion object {
        const val KEY_ACTION_START = "start"
        const val KEY_FEATURE_EXTERNAL_LINKER = "external_account_linker"
    }
}
