/*
 * Reports the start, success and failure of the get-name operation to OpEventLogger under one
 * fixed feature and action pair, so the events can be matched. FileAccessProvider.getFileName
 * calls getNameStart first, then either getNameSuccess or getNameFail.
 */
package com.lorroza.android.media

import com.lorroza.android.tracker.operational.OpEventLogger

class FileAccessProviderOpLogger(private val opEventLogger: OpEventLogger) {
    fun getNameStart() {
        opEventLogger.start(
            feature = FEATURE_FILE_ACCESS_PROVIDER,
            action = ACTION_GET_NAME,
        )
    }

    fun getNameSuccess() {
        opEventLogger.success(
            feature = FEATURE_FILE_ACCESS_PROVIDER,
            action = ACTION_GET_NAME,
        )
    }

    /**
     * A throwable with no message yields the text "error null".
     */
    fun getNameFail(throwable: Throwable) {
        opEventLogger.fail(
            feature = FEATURE_FILE_ACCESS_PROVIDER,
            action = ACTION_GET_NAME,
            error = "error ${throwable.message}",
            exception = throwable,
        )
    }

    companion object {
        const val FEATURE_FILE_ACCESS_PROVIDER = "file_access_provider"

        const val ACTION_GET_NAME = "get_name"
    }
}
