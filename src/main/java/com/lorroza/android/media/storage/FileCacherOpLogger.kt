/*
 * Reports the start, success and failure of FileCacher's save and clear operations to
 * OpEventLogger. Each report uses one shared feature tag and a separate action tag for each
 * operation. Failure reports carry the exception itself and its message prefixed with "error ".
 */
package com.lorroza.android.media.storage

import com.lorroza.android.tracker.operational.OpEventLogger

class FileCacherOpLogger(private val opEventLogger: OpEventLogger) {

    companion object {
        private const val FEATURE_FILE_CACHER = "image_comp_service"
        private const val ACTION_SAVE = "save"
        private const val ACTION_CLEAR = "clear"
    }

    // Save

    fun saveStart() {
        opEventLogger.start(feature = FEATURE_FILE_CACHER, action = ACTION_SAVE)
    }

    fun saveSuccess() {
        opEventLogger.success(feature = FEATURE_FILE_CACHER, action = ACTION_SAVE)
    }

    /**
     * When the throwable has no message, the string template inserts the text "null" after the
     * prefix.
     */
    fun saveFail(throwable: Throwable) {
        opEventLogger.fail(feature = FEATURE_FILE_CACHER, action = ACTION_SAVE, error = "error ${throwable.message}", exception = throwable)
    }

    // Clear

    fun clearStart() {
        opEventLogger.start(feature = FEATURE_FILE_CACHER, action = ACTION_CLEAR)
    }

    fun clearSuccess() {
        opEventLogger.success(feature = FEATURE_FILE_CACHER, action = ACTION_CLEAR)
    }

    fun clearFail(throwable: Throwable) {
        opEventLogger.fail(feature = FEATURE_FILE_CACHER, action = ACTION_CLEAR, error = "error ${throwable.message}", exception = throwable)
    }
}
