/*
 * Copies the content behind a URI into one fixed file under the app's files directory and returns
 * that file. Each call overwrites the previous copy, so callers must finish with one returned file
 * before copying again.
 */
package com.lorroza.android.commerce.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class InternalStorageProvider(context: Context) {

    /**
     * Holding the application context keeps this object from retaining an Activity.
     */
    private val context: Context = context.applicationContext

    fun writeToFile(uri: Uri): File {
        // Opening the stream first means an unreadable URI throws before anything touches the
        // disk.
        val inputStream = openInputStreamOrThrowError(context.contentResolver, uri)
        val tempDir = File(context.filesDir, TEMP_DIR)
        if (!tempDir.exists()) {
            tempDir.mkdir()
        }

        val tempFile = File(tempDir, TEMP_FILE_NAME)
        inputStream.use { FileOutputStream(tempFile).use { fos ->
            val data = ByteArray(MAX_BYTES)
            while (true) {
                val count = inputStream.read(data)
                if (count <= 0) break
                fos.write(data, 0, count)
            }
            fos.close()
            inputStream.close()
        } }
        return tempFile
    }

    private fun openInputStreamOrThrowError(contentResolver: ContentResolver?, uri: Uri): InputStream {
        // The same exception is thrown when openInputStream returns null.
        return contentResolver?.openInputStream(uri) ?: throw IllegalStateException(ERROR_RESOLVER_NOT_FOUND)
    }

    companion object {
        private const val ERROR_RESOLVER_NOT_FOUND =
            "The contentResolver is null when it shouldn't be!"
        private const val MAX_BYTES = 1024
        private const val TEMP_DIR = "tempdir"
        private const val TEMP_FILE_NAME = "sqsp"
    }
}
