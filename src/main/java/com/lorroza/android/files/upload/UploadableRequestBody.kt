/*
 * OkHttp request body that streams an Uploadable in 4 KiB chunks. It reports the fraction written
 * roughly numberOfUpdates times, and it aborts with InterruptedIOException when the writing thread
 * is interrupted.
 */
package com.lorroza.android.files.upload

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.InputStream
import java.io.InterruptedIOException

class UploadableRequestBody(

    private val uploadableContent: Uploadable,

    private val onProgress: (progress: Double) -> Unit,

    private val numberOfUpdates: Int = DEFAULT_NUM_UPDATES

) : RequestBody() {

    override fun contentType(): MediaType? {
        // A MIME type that can't be parsed yields null, so the body is sent without a content
        // type.
        return uploadableContent.getMimeType().toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return uploadableContent.getSize()
    }

    override fun writeTo(sink: BufferedSink) {
        val fileSize = contentLength()
        // Example: 1,000,000 bytes and 100 updates give 10,000; after three 4096-byte chunks,
        // 12,288 exceeds it and reports 0.012288. Below 100 bytes the increment is zero, so every
        // chunk reports.
        val incrementSize = fileSize / numberOfUpdates
        var bytesRead: Long = 0
        var nextIncrement = incrementSize

        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        uploadableContent.getInputStream().use {
            it.readContinuous(buffer) { byteCount: Int ->
                checkForInterrupts()
                sink.write(buffer, 0, byteCount)
                bytesRead += byteCount
                // At most one report per chunk, even when a chunk crosses several increments.
                if (bytesRead > nextIncrement) {
                    nextIncrement += incrementSize
                    onProgress(bytesRead.toDouble() / fileSize)
                }
            }
        }
    }

    private fun checkForInterrupts() {
        // Thread.interrupted() also clears the flag.
        if (Thread.interrupted()) throw InterruptedIOException("Upload was interrupted.")
    }

    /**
     * Kotlin runs this tailrec recursion as a loop, so stack depth doesn't grow with file size.
     */
    private tailrec fun InputStream.readContinuous(buffer: ByteArray, readFunc: (byteCount: Int) -> Unit) {
        val byteCount = read(buffer).apply { if (this != END_OF_FILE) readFunc(this) }
        if (byteCount != END_OF_FILE) readContinuous(buffer, readFunc)
    }

    companion object {
        private const val DEFAULT_NUM_UPDATES = 100
        private const val DEFAULT_BUFFER_SIZE = 4 * 1024
        private const val END_OF_FILE = -1
    }
}
