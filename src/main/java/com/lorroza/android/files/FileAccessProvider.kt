package com.lorroza.android.files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.media.FileAccessProviderOpLogger
import com.lorroza.android.tracker.operational.OpEventLogger
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Resolves names, streams and cache directories through the given context's content resolver and
 * cache directory.
 */
class FileAccessProvider(private val context: Context, opEventLogger: OpEventLogger) {

    private val fileAccessProviderOpLogger = FileAccessProviderOpLogger(opEventLogger)

    /**
     * Get the human readable name of a file from the content provider.
     */
    fun getFileName(uri: Uri): String {
        // Any failure inside, including a missing name, is reported as an op-event failure and
        // logged, then rethrown to the caller.
        return kotlin.runCatching {
            fileAccessProviderOpLogger.getNameStart()
            var fileName: String? = null
            // The query, because it only applies to a single document, returns
            // only one row. There's no need to filter, sort, or select fields,
            // because we want all fields for one document.
            if (uri.scheme == "content") {
                context.contentResolver.query(uri, null, null, null, null)
                    ?.use { cursor ->
                        // moveToFirst() returns false if the cursor has 0 rows. Very handy for
                        // "if there's anything to look at, look at it" conditionals.
                        if (cursor.moveToFirst()) {
                            // Note it's called "Display Name". This is
                            // provider-specific, and might not necessarily be the file name.
                            val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            // A null display name leaves fileName unset, so the path-segment
                            // fallback below applies.
                            fileName = cursor.getString(columnIndex)
                        }
                    }
            }
            if (fileName == null) {
                // Also the only source of a name for non-content URIs such as file URIs. Throws
                // NullPointerException when the URI has no path segments, and that is reported as
                // a failure.
                fileName = uri.lastPathSegment!!
            }
            fileName!!
        }.also { result ->
            result.onSuccess { fileAccessProviderOpLogger.getNameSuccess() }
            result.exceptionOrNull()?.let { exception ->
                fileAccessProviderOpLogger.getNameFail(exception)
                LOG.error("Error getting file name", exception)
            }
        }.getOrThrow()
    }

    /**
     * Returns an InputStream for a given URI
     */
    @Throws(FileNotFoundException::class)
    fun getInputStreamForUri(uri: Uri): InputStream = context.contentResolver.openInputStream(uri)!!

    /**
     * Creates and returns a directory within the application's cache directory with the given name.
     */
    fun getCacheDirectory(cacheName: String): File {
        // Reuses an existing directory. The mkdirs result is not checked, so the File is returned
        // either way.
        val cacheDir = File(context.cacheDir, cacheName).also { it.mkdirs() }
        return cacheDir
    }

    companion object {
        private val LOG = Logger(FileAccessProvider::class)
    }
}
