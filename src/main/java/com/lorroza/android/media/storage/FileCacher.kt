/*
 * Copies content addressed by a Uri into a named cache directory from FileAccessProvider, and
 * deletes those copies later, either all at once or by age. saveToCache builds a unique path from
 * a random hex folder plus the source file name and copies the stream there. It reports start,
 * success or failure to FileCacherOpLogger and rethrows any failure. clear and clearExpired both
 * go through the recursive delete, which visits children before their parent.
 */
package com.lorroza.android.media.storage

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.lorroza.android.commons.util.IoUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.files.FileAccessProvider
import com.lorroza.android.media.fileExists
import com.lorroza.android.tracker.operational.OpEventLogger
import java.io.File
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * General class for saving files to internal storage
 */
class FileCacher(
        private val fileAccessProvider: FileAccessProvider,
        cacheName: String = DEFAULT_CACHE_NAME,
        opEventLogger: OpEventLogger) {

    private val directoryFilePath : File = fileAccessProvider.getCacheDirectory(cacheName)
    private val random = Random()
    private val fileCacherOpLogger = FileCacherOpLogger(opEventLogger)

    /**
     * Given a [uri] for a file, create a copy in temp storage
     */
    fun saveToCache(uri: Uri) : Uri {
        try {
            fileCacherOpLogger.saveStart()
            val destinationUri = createNewFilePath(fileAccessProvider.getFileName(uri))
            val destinationFile = File(destinationUri.path)
            // Creates the random subfolder first, since the copy writes into a directory that does
            // not exist yet.
            destinationFile.parentFile.mkdirs()

            // `use` closes the input stream even when the copy throws.
            fileAccessProvider.getInputStreamForUri(uri).use {
                IoUtils.copy(it, destinationFile)
            }

            fileCacherOpLogger.saveSuccess()
            return destinationUri
        } catch (throwable: Throwable) {
            fileCacherOpLogger.saveFail(throwable)
            throw throwable
        }
    }

    /**
     * Use this method to recursively clear the files in the directory older than [expireFilesOlderThanDurationInMs]
     */
    fun clearExpired(expireFilesOlderThanDurationInMs: Long = DEFAULT_EXPIRY_DURATION_FOR_CLEARING_OLD_FILES) {
        // The cutoff is computed as now minus the duration. For example, a current time of
        // 200,000,000 ms with the default 86,400,000 ms gives 113,600,000. Entries last modified
        // before that are deleted.
        val expireFilesOlderThanMillis = System.currentTimeMillis() - expireFilesOlderThanDurationInMs
        delete(directoryFilePath, expireFilesOlderThanMillis)
    }

    /**
    * Use this method to recursively clear a directory
    **/
    fun clear() {
        try {
            fileCacherOpLogger.clearStart()
            // The Boolean from delete is not checked, so success is logged whenever no exception
            // escapes.
            delete(directoryFilePath)
        } catch (throwable: Throwable) {
            fileCacherOpLogger.clearFail(throwable)
            throw throwable
        }
        fileCacherOpLogger.clearSuccess()
    }


    @VisibleForTesting
    internal fun createNewFilePath(fileName: String) : Uri {
        // The random folder makes a clash unlikely. If the path exists anyway, the method recurses
        // with a fresh random folder until it finds a free path.
        val newUriPath = Uri.fromFile(directoryFilePath).buildUpon()
                .appendPath(getRandomHexString())
                .appendPath(fileName)
                .build()

        // Create a new file uri if it already exists
        return if (newUriPath.fileExists()) createNewFilePath(fileName) else newUriPath
    }

    /**
     * Formats the absolute value of a random long in base 16; for example, 255 becomes "ff".
     */
    @VisibleForTesting
    internal fun getRandomHexString(): String = Math.abs(random.nextLong()).toString(RADIX_HEX)

    @VisibleForTesting
    internal fun delete(file: File, lastModifiedBefore: Long? = null) : Boolean {
        if (file.exists() && file.isDirectory) {
            for (child in file.listFiles()) {
                delete(child, lastModifiedBefore)
            }
        }

        // With no cutoff, every visited entry is deleted; with one, only entries modified strictly
        // before it are deleted. A directory is tried after its children, and File.delete does not
        // remove a non-empty directory, so a folder that still holds kept files stays.
        if (lastModifiedBefore == null || file.lastModified() < lastModifiedBefore) {
            LOG.info("Deleting ${file.name} from ${file.parentFile.path}")
            return file.delete()
        }
        return false
    }

    companion object {
        private val LOG = Logger(FileCacher::class)
        private const val DEFAULT_CACHE_NAME = "TempFileCache"
        private val DEFAULT_EXPIRY_DURATION_FOR_CLEARING_OLD_FILES = TimeUnit.DAYS.toMillis(1)
        private const val RADIX_HEX = 16
    }
}
