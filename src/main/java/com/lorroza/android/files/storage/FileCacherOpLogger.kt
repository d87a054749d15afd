package com.lorroza.android.files.storage

import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Every save and clear event is reported under one feature name, with the action "save" or
 * "clear".
 */
class FileCacherOpLogger(private val opEventLogger: OpEventLogger) {
    fun saveStart() {
        opEventLogger.start(featureName = FEATURE_FILE_CACHER, action = ACTION_SAVE)
    }
    fun saveSuccess() {
        opEventLogger.success(featureName = FEATURE_FILE_CACHER, action = ACTION_SAVE)
    }
    fun saveFail(throwable: Throwable) {
        // The reason embeds the exception message, which may be "null" when the throwable has
        // none.
        opEventLogger.fail(featureName = FEATURE_FILE_CACHER, action = ACTION_SAVE, reason = "error ${throwable.message}", throwable = throwable)
    }
    fun clearStart() {
        opEventLogger.start(featureName = FEATURE_FILE_CACHER, action = ACTION_CLEAR)
    }
    fun clearSuccess() {
        opEventLogger.success(featureName = FEATURE_FILE_CACHER, action = ACTION_CLEAR)
    }
    fun clearFail(throwable: Throwable) {
        opEventLogger.fail(featureName = FEATURE_FILE_CACHER, action = ACTION_CLEAR, reason = "error ${throwable.message}", throwable = throwable)
    }

    companion object {
        private const val FEATURE_FILE_CACHER = "image_comp_service"
        private const val ACTION_SAVE = "save"
        private const val ACTION_CLEAR = "clear"
    }
}
