/*
 * Streams an Uploadable into an OkHttp request in 4096-byte chunks, taking its type and length
 * from the Uploadable, and reports the fraction sent through onProgress each time the running
 * total passes a milestone; the input stream is closed afterwards.
 */
package com.lorroza.android.media.upload

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.InputStream
import java.io.InterruptedIOException

/**
 * An OkHttp RequestBody for uploading content that reports upload progress.
 */
class UploadableRequestBody(
  private val uploadableContent: Uploadable,
  private val onProgress: ProgressChange,
  private val numberOfUpdates: Int = DEFAULT_NUM_UPDATES
) : RequestBody() {

  override fun contentType(): MediaType? = uploadableContent.mimeType.toMediaTypeOrNull()

  override fun contentLength(): Long = uploadableContent.size

  override fun writeTo(sink: BufferedSink) {
    var bytesTransferred: Long = 0

    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    val length = contentLength()
    // Step between reports: 10000 bytes and 100 updates give 100; a zero numberOfUpdates throws
    // ArithmeticException.
    val bytesPerUpdate = length / numberOfUpdates
    var nextMileStone = bytesPerUpdate

    fun flush(read: Int) {
      sink.write(buffer, 0, read)
      bytesTransferred += read
      // The milestone advances one step per chunk, so a 4096-byte read with a step of 100 reports
      // 0.4096 and moves the milestone only to 200.
      if(bytesTransferred > nextMileStone) {
        nextMileStone += bytesPerUpdate
        onProgress(bytesTransferred.toDouble() / length)
      }
    }

    uploadableContent.inputStream.use {
      // read until end of stream
      it.readContinuous(buffer) {
        // Checked before each chunk is written, so an interrupted thread aborts the upload with
        // InterruptedIOException.
        checkForInterrupts()
        flush(it)
      }
    }
  }

  private fun checkForInterrupts() {
    if (Thread.interrupted()) {
      throw InterruptedIOException("Upload was interrupted.")
    }
  }

  private fun InputStream.readContinuous(buffer: ByteArray, readFunc: (Int) -> Unit) {
    var read = read(buffer)
    while (read != END_OF_FILE) {
      readFunc(read)
      read = read(buffer)
    }
  }

  companion object {
    private const val DEFAULT_BUFFER_SIZE = 4096
    private const val END_OF_FILE = -1
    private const val DEFAULT_NUM_UPDATES = 100
  }

}
