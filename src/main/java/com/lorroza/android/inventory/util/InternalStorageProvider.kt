/*
 * Copies the content behind a URI into one fixed file in an app-private temp directory and returns
 * that file. Only the application context is kept, so the provider holds no activity. Every call
 * reuses the same file name, so each new copy overwrites the previous one.
 */
package com.lorroza.android.inventory.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Provides functionality to write data to file system
 */
class InternalStorageProvider(context: Context) {

    private val context: Context = context.applicationContext

    fun writeToFile(uri: Uri): File {
        val inputStream = openInputStreamOrThrowError(context.contentResolver, uri)
        val tempDir = File(context.filesDir, TEMP_DIR)

        if (!tempDir.exists()) {
            tempDir.mkdir()
        }

        val tempFile = File(tempDir, TEMP_FILE_NAME)

        inputStream.use { FileOutputStream(tempFile).use { fileOutputStream ->
            val buffer = ByteArray(MAX_BYTES)
            var count: Int
            // read returns -1 at end of stream, and each pass writes only the count bytes actually
            // read, at most 1024.
            while (inputStream.read(buffer).also { count = it } > 0) {
                fileOutputStream.write(buffer, 0, count)
            }

            fileOutputStream.close()
            inputStream.close()
        } }

        return tempFile
    }

    /**
     * Extracts the [InputStream] from the [ContentResolver]. Throws an error if fails.
     */
    private fun openInputStreamOrThrowError(contentResolver: ContentResolver?, uri: Uri): InputStream {
        // A null resolver and a null stream from openInputStream both end in
        // IllegalStateException.
        return contentResolver?.openInputStream(uri) ?: throw IllegalStateException(ERROR_RESOLVER_NOT_FOUND)
    }

    private companion object {

        private const val ERROR_RESOLVER_NOT_FOUND = "The contentResolver is null when it shouldn't be!"
        private const val MAX_BYTES = 1024
        private const val TEMP_FILE_NAME = "sqsp"
        private const val TEMP_DIR = "tempdir"
    }
}
