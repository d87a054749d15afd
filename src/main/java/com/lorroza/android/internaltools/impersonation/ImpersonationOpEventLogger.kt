/*
 * Wraps OpEventLogger so every impersonation event is reported under one fixed feature value and
 * one fixed action value, with start, success and fail forwarded to the matching logger call.
 */
package com.lorroza.android.internaltools.impersonation

import com.lorroza.android.tracker.operational.OpEventLogger

class ImpersonationOpEventLogger(private val opEventLogger: OpEventLogger) {

    fun start() {
        opEventLogger.start(feature = VAL_FEATURE_IMPERSONATION, action = VAL_ACTION_START)
    }

    fun success() {
        opEventLogger.success(feature = VAL_FEATURE_IMPERSONATION, action = VAL_ACTION_START)
    }

    fun fail(errorMessage: String) {
        opEventLogger.fail(feature = VAL_FEATURE_IMPERSONATION, action = VAL_ACTION_START, error = errorMessage)
    }
    /**
     * All three events share the action value "start", so success and fail report outcomes of that
     * one action.
     */
    companion object {

        private const val VAL_FEATURE_IMPERSONATION = "impersonation"
        private const val VAL_ACTION_START = "start"
    }
}
