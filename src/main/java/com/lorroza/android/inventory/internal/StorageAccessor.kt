package com.lorroza.android.inventory.internal

import android.content.Context
import android.net.Uri

import com.lorroza.android.commons.util.IoUtils
import com.lorroza.android.commons.util.Logger

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

open class StorageAccessor(var context: Context) {

    companion object {
        private const val CACHED_IMAGE_PREPENDER = "cached-image-"
        private val LOG = Logger(StorageAccessor::class.java)
    }

    private val filer: Filer

    /**
     * Filer keeps the constructor's context, so reassigning context later does not change where
     * files are read, listed or deleted.
     */
    init {
        filer = Filer(context)
    }

    /**
     * Marshals the passed in image from the given Uri into storage and returns the fileId.
     */
    @Throws(IOException::class)
    private fun writeToStorage(context:Context, imageId: String, uri: Uri, fileNamePrefix: String): String {
        // The input stream is closed by use even if the copy throws.
        context.contentResolver.openInputStream(uri).use { inputStream ->
            val inventoryQueueAsset = fileNamePrefix + imageId
            LOG.info("Writing queuedAsset to: $inventoryQueueAsset")
            IoUtils.copy(inputStream, filer.forWrite(inventoryQueueAsset))
        }
        // Returns the id without the prefix; readCachedImage and deleteCachedImage add the prefix
        // back.
        return imageId
    }

    /**
     * Deletes the given product image.
     */
    private fun deleteFile(imageId: String, fileNamePrefix: String) {
        // Only an exact name match is deleted, so an unknown id does nothing.
        for (file in filer.fileList()) {
            if (file == "$fileNamePrefix$imageId") {
                LOG.info("Deleting: $file")
                // Throws IllegalStateException if the platform reports the delete failed.
                filer.deleteFile(file)
            }
        }
    }

    /**
     * Reads the cached image for the given file ID.  If no image exists for this one, the returned
     * File will not exist.
     *
     * @param fileId The unique file ID.
     */
    @Throws(IOException::class)
    fun readCachedImage(fileId: String): File {
        return filer.forRead(CACHED_IMAGE_PREPENDER + fileId)
    }

    /**
     * Caches the given Uri into local storage and returns the unique fileId that can be used to
     * reference this file.
     *
     * @param productId The product ID.
     * @param uri The source image Uri.
     */
    @Throws(IOException::class)
    fun cacheImageFromUri(productId: String, uri: Uri): String {
        // For example, product "p1" at 1700000000000 ms gives "p1_1700000000000", stored as
        // "cached-image-p1_1700000000000"; two calls for one product in the same millisecond share
        // a name.
        val fileName = "${productId}_${System.currentTimeMillis()}"
        return writeToStorage(context, fileName, uri, CACHED_IMAGE_PREPENDER)
    }

    /**
     * Deletes the cached image for the given file ID.
     */
    fun deleteCachedImage(fileId: String) {
        deleteFile(fileId, CACHED_IMAGE_PREPENDER)
    }

    class Filer(private val context: Context) {

        @Throws(FileNotFoundException::class)
        internal fun forWrite(path: String): File {
            // Resolves a name inside the app's private files directory; a name containing a path
            // separator makes Android throw IllegalArgumentException.
            return context.getFileStreamPath(path)
        }

        @Throws(FileNotFoundException::class)
        internal fun forRead(path: String): File {
            return context.getFileStreamPath(path)
        }

        internal fun fileList(): List<String> {
            return listOf(*context.fileList())
        }

        internal fun deleteFile(filename: String) {
            // Context.deleteFile returns false both when the file is missing and when removal
            // fails.
            if (!context.deleteFile(filename)) {
                throw IllegalStateException("Could not delete file: $filename")
            }
        }
    }
}
