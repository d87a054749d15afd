package com.lorroza.android.files.storage

import android.net.Uri
import com.lorroza.android.commons.util.IoUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.files.FileAccessProvider
import com.lorroza.android.media.fileExists
import com.lorroza.android.tracker.operational.OpEventLogger
import java.io.File
import java.io.IOException
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Caches Files for processing, with methods to clear expired files
 *
 * use this class in the beginning of the process, ensuring FileCacher is cleared before image processing begins
 *
 * once each file is processed and ready to be deleted, you can clear all files at once using [clear] or [clearExpired]
 *
 */

class FileCacher(private val fileAccessProvider: FileAccessProvider,
                 cacheName: String = DEFAULT_CACHE_NAME,
                 opEventLogger: OpEventLogger) {

    private val directoryFilePath: File = fileAccessProvider.getCacheDirectory(cacheName)
    private val random = Random()
    private val fileCacherOpLogger = FileCacherOpLogger(opEventLogger)

    /**
     * Save [uri] to cache
     *
     * @param uri Uri of file to be saved to cache
     *
     * @return the Uri of the cached file
     */
    fun saveToCache(uri: Uri): Uri {
        try {
            fileCacherOpLogger.saveStart()
            val cachedUri = createNewFilePath(fileAccessProvider.getFileName(uri))
            val cachedFile = File(cachedUri.path)
            // The name comes from the source uri, so it may contain ".." segments; the canonical
            // path check rejects any result that resolves outside the cache directory.
            if (!isInsideCacheDirectory(cachedFile)) {
                throw IOException("Cached file path resolves outside of the cache directory")
            }

            // The random segment is a new subdirectory, and clear() may have removed the cache
            // directory itself, so both are created before copying.
            cachedFile.parentFile.mkdirs()

            fileAccessProvider.getInputStreamForUri(uri).use { IoUtils.copy(it, cachedFile) }
            fileCacherOpLogger.saveSuccess()
            return cachedUri

        } catch (error : Throwable) {
            fileCacherOpLogger.saveFail(error)
            throw error
        }
    }

    /**
     * Delete all expired files from cache
     *
     * Uses the [expireFilesOlderThanDurationInMs] as the threshold to delete old files
     *
     * @param expireFilesOlderThanDurationInMs duration (in milliseconds) to delete files older than.
     * Will default to [DEFAULT_EXPIRY_DURATION_FOR_CLEARING_OLD_FILES]
     */
    fun clearExpired(expireFilesOlderThanDurationInMs: Long = DEFAULT_EXPIRY_DURATION_FOR_CLEARING_OLD_FILES) {
        // With the one-day default, a file last modified at now minus 86,400,001 ms is deleted,
        // while one modified at exactly now minus 86,400,000 ms is kept.
        val expiresAt = System.currentTimeMillis() - expireFilesOlderThanDurationInMs
        delete(directoryFilePath, expiresAt)
    }

    /**
     * Delete all files from cache
     *
     * Ignores the time last modified of files, and deletes everything within this cache
     */
    fun clear() {
        try {
            fileCacherOpLogger.clearStart()
            // This also deletes the cache directory itself. The next saveToCache recreates it.
            delete(directoryFilePath)
            fileCacherOpLogger.clearSuccess()

        } catch (error : Throwable) {
            fileCacherOpLogger.clearFail(error)
            throw error
        }
    }

    /**
     * @param fileName name of file eg: blah2.jpg
     * @return return uri inside of cache directory file with fileName, such as: <cache directory>/random/blah2.jpg
     * where "random" is some randomized string to reduce duplication
     */
    internal fun createNewFilePath(fileName: String): Uri {
        // Each call builds <cache directory>/<random hex>/<fileName>, so files with the same name
        // land in different subdirectories.
        val destinationUri = Uri.fromFile(directoryFilePath).buildUpon()
                .appendPath(getRandomHexString())
                .appendPath(fileName)
                .build()
        // If the path is taken, retry with a fresh random segment until an unused path is found.
        return if (destinationUri.fileExists()) createNewFilePath(fileName) else destinationUri
    }

    private fun isInsideCacheDirectory(file: File): Boolean {
        // The trailing separator stops a sibling such as "TempFileCache2" from matching the prefix
        // "TempFileCache".
        val basePath = directoryFilePath.canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    /**
     * @return  random string of hex characters
     */
    internal fun getRandomHexString() : String {
        // This gives at most 16 hex digits, for example 255 becomes "ff".
        return Math.abs(random.nextLong()).toString(RADIX_HEX)
    }

    /**
     * Deletes the [file] folder (and all it's children)
     *
     * @param file File or directory to be deleted
     * @param lastModifiedBefore if given a Long, only delete files modified before this value, null will not be conditional
     * @return True if [file] is successfully deleted, false otherwise.
     */
    internal fun delete(file: File, lastModifiedBefore: Long? = null): Boolean {
        // Children are deleted first, because File.delete fails on a non-empty directory.
        if (file.exists() && file.isDirectory) {
            file.listFiles().forEach {
                delete(it, lastModifiedBefore)
            }
        }

        // A null cutoff deletes unconditionally. Otherwise only entries strictly older than the
        // cutoff are deleted, and a directory that still has newer children stays.
        return if (lastModifiedBefore == null || file.lastModified() < lastModifiedBefore) {
            LOG.info("Deleting ${file.name} from ${file.parentFile.path}")
            file.delete()
        } else {
            false
        }
    }

    companion object {
        private const val DEFAULT_CACHE_NAME = "TempFileCache"
        private const val RADIX_HEX = 16
        private val LOG = Logger(FileCacher::class)
        /**
         * One day is 86,400,000 ms.
         */
        private val DEFAULT_EXPIRY_DURATION_FOR_CLEARING_OLD_FILES = TimeUnit.DAYS.toMillis(1)
    }
}
