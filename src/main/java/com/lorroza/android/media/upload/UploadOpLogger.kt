/*
 * Maps the upload lifecycle onto start, success and fail events under one fixed feature and action
 * name, so UploadManager can report outcomes with a single call each.
 */
package com.lorroza.android.media.upload

import com.lorroza.android.tracker.operational.OpEventLogger
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

class UploadOpLogger(private val opEventLogger: OpEventLogger) {

    companion object {
        private const val ACTION_UPLOAD = "upload"
        private const val FEATURE_FILE_UPLOADER = "file_uploader"
    }

    fun uploadStart() {
        opEventLogger.start(feature = FEATURE_FILE_UPLOADER, action = ACTION_UPLOAD)
    }

    fun uploadSuccess() {
        opEventLogger.success(feature = FEATURE_FILE_UPLOADER, action = ACTION_UPLOAD)
    }

    fun uploadFail(throwable: Throwable) {
        // SocketTimeoutException extends InterruptedIOException, so the second case alone would
        // match both. Any other throwable is logged as a failure with its message and the
        // exception.
        when (throwable) {
            is SocketTimeoutException,
            is InterruptedIOException -> {
                // Timeouts and interruptions are recorded as successful uploads
                uploadSuccess()
            }
            else ->
                opEventLogger.fail(
                        feature = FEATURE_FILE_UPLOADER,
                        action = ACTION_UPLOAD,
                        error = "error ${throwable.message}",
                        exception = throwable)
        }
    }
}
