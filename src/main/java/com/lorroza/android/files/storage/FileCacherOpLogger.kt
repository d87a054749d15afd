/*
 * Turns the cacher's save and clear steps into operational events: each action gets a start call,
 * then a success or a fail call, all under one shared feature tag and a per-action name.
 */
package com.lorroza.android.files.storage

import com.lorroza.android.tracker.operational.OpEventLogger

class FileCacherOpLogger(private val opEventLogger: OpEventLogger) {
    fun saveStart() {
        opEventLogger.start(feature = FEATURE_FILE_CACHER, action = ACTION_SAVE)
    }
    fun saveSuccess() {
        opEventLogger.success(feature = FEATURE_FILE_CACHER, action = ACTION_SAVE)
    }
    fun saveFail(throwable: Throwable) {
        // Kotlin string templates render a null message as "error null", so the fail event always
        // carries non-empty error text alongside the throwable.
        opEventLogger.fail(feature = FEATURE_FILE_CACHER, action = ACTION_SAVE, error = "error ${throwable.message}", exception = throwable)
    }
    fun clearStart() {
        opEventLogger.start(feature = FEATURE_FILE_CACHER, action = ACTION_CLEAR)
    }
    fun clearSuccess() {
        opEventLogger.success(feature = FEATURE_FILE_CACHER, action = ACTION_CLEAR)
    }
    fun clearFail(throwable: Throwable) {
        opEventLogger.fail(feature = FEATURE_FILE_CACHER, action = ACTION_CLEAR, error = "error ${throwable.message}", exception = throwable)
    }

    companion object {
        private const val FEATURE_FILE_CACHER = "image_comp_service"
        private const val ACTION_SAVE = "save"
        private const val ACTION_CLEAR = "clear"
    }
}
