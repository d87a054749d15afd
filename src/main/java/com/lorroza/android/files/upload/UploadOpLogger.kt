/*
 * Sends upload start, success and failure events to the OpEventLogger under fixed feature and
 * action names.
 */
package com.lorroza.android.files.upload

import com.lorroza.android.tracker.operational.OpEventLogger
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

class UploadOpLogger(private val opEventLogger: OpEventLogger) {

    fun uploadStart() = opEventLogger.start(feature = FEATURE_FILE_UPLOADER, action = ACTION_UPLOAD)

    fun uploadSuccess() = opEventLogger.success(feature = FEATURE_FILE_UPLOADER, action = ACTION_UPLOAD)

    /**
     * SocketTimeoutException is itself an InterruptedIOException; any other error is logged with
     * the text "error " followed by the exception's message, which reads "null" when there is
     * none.
     */
    fun uploadFail(throwable: Throwable) = when (throwable) {
        is SocketTimeoutException,
        is InterruptedIOException -> uploadSuccess() // Interrupted or timed-out uploads are not logged as failures.
        else -> opEventLogger.fail(feature = FEATURE_FILE_UPLOADER, action = ACTION_UPLOAD, error = "error ${throwable.message}", exception = throwable)
    }

    companion object {
        private const val FEATURE_FILE_UPLOADER = "file_uploader"
        private const val ACTION_UPLOAD = "upload"
    }

}
