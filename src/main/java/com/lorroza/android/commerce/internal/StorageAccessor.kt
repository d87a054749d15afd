/*
 * Copies images from content URIs into the app's private file storage under a fixed name prefix,
 * then reads or deletes them by id. cacheImageFromUri streams the URI through Filer into a file
 * named prefix plus id and returns that id. readCachedImage and deleteCachedImage rebuild the same
 * name from the id, so callers must keep the returned id. Filer alone touches the Context file
 * APIs.
 */
package com.lorroza.android.commerce.internal

import android.content.Context
import android.net.Uri

import com.lorroza.android.commons.util.IoUtils
import com.lorroza.android.commons.util.Logger

import java.io.File

open class StorageAccessor(var context: Context) {

    private var filer = Filer(context)

    private fun writeToStorage(context: Context, imageId: String, uri: Uri,
                               fileNamePrefix: String): String {
        // use closes the input stream even when the copy throws.
        context.contentResolver.openInputStream(uri).use { stream ->
            // write the queuedAsset to storage under the prefixed file id
            val outputPath = fileNamePrefix + imageId
            LOG.info("Writing queuedAsset to: $outputPath")
            IoUtils.copy(stream, filer.forWrite(outputPath))
        }
        return imageId
    }

    /**
     * Matches the exact prefixed name against the current file list, so an id with no file is
     * ignored without error.
     */
    private fun deleteFile(imageId: String, fileNamePrefix: String) {
        filer.fileList().forEach { fileName ->
            if (fileName == fileNamePrefix + imageId) {
                LOG.info("Deleting: $fileName")
                filer.deleteFile(fileName)
            }
        }
    }

    fun readCachedImage(fileId: String): File {
        return filer.forRead(CACHED_IMAGE_PREPENDER + fileId)
    }

    fun cacheImageFromUri(productId: String, uri: Uri): String {
        // For example, product "p42" at millis 1234 gives "p42_1234", so repeat caches of one
        // product get separate files unless made in the same millisecond.
        val imageId = productId + "_" + System.currentTimeMillis()
        return writeToStorage(context, imageId, uri, CACHED_IMAGE_PREPENDER)
    }

    fun deleteCachedImage(fileId: String) {
        deleteFile(fileId, CACHED_IMAGE_PREPENDER)
    }

    /**
     * Wraps access to the context's private file storage.
     */
    class Filer(private val context: Context) {
        internal fun forWrite(path: String): File = context.getFileStreamPath(path)

        internal fun forRead(path: String): File = context.getFileStreamPath(path)

        internal fun fileList(): List<String> = listOf(*context.fileList())

        /**
         * Turns a false result from Context.deleteFile into an IllegalStateException, so a failed
         * delete surfaces to the caller.
         */
        internal fun deleteFile(filename: String): Unit = if (!context.deleteFile(filename)) {
            throw IllegalStateException("Could not delete file: $filename")
        } else {
            Unit
        }

    }

    companion object {
        private val LOG = Logger(StorageAccessor::class.java)
        private const val CACHED_IMAGE_PREPENDER = "cached-image-"
    }
}
