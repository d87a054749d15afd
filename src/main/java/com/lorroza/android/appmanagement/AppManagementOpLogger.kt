/*
 * Reports start, success and failure events to OpEventLogger, all under one fixed feature name; a
 * failure carries the throwable and an error text built from its message.
 */
package com.lorroza.android.appmanagement

import com.lorroza.android.tracker.operational.OpEventLogger

class AppManagementOpLogger(private val opEventLogger: OpEventLogger) {

    companion object {
        private const val FEATURE_PICKER = "app_management"
    }

    fun actionStart(action: String) {
        opEventLogger.start(feature = FEATURE_PICKER, action = action)
    }

    fun actionSuccess(action: String) {
        opEventLogger.success(feature = FEATURE_PICKER, action = action)
    }

    fun pickFail(action: String, throwable: Throwable) {
        opEventLogger.fail(feature = FEATURE_PICKER, action = action, error = "error ${throwable.message}", exception = throwable)
    }

}
