package com.lorroza.android.files.storage

import android.net.Uri
import com.lorroza.android.commons.util.IoUtils
import com.lorroza.android.commons.util.Logger
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Handles creation and deletion of files for given storage path.
 *
 * Accepts a [FileNameFormatter] which will process strings before reading or writing
 *
 * @param storageDirectory An existing (or non-existing) directory that files will be read from
 * or written to.
 * @param formatter Transforms filenames before performing file I/O
 */
open class StorageAccessor(internal val storageDirectory: File,
                           private val formatter: FileNameFormatter = FileNameFormatter.DEFAULT) {

    /**
     * Write to File with [fileName] using the [inputStream] source.
     *
     * @param fileName File name to be written.
     * @param inputStream InputStream source containing the content of the file that should be written
     * within the [storageDirectory] path.
     * @return a file Uri that points to the newly created file
     */
    @Throws(IOException::class)
    fun write(fileName: String, inputStream: InputStream): Uri {
        val formattedFileName = formatter.format(fileName)
        // pathExists creates missing parent directories first, so storageDirectory does not have
        // to exist before the first write.
        return pathExists(File(storageDirectory, formattedFileName)) {
            LOG.info("Writing $formattedFileName to ${storageDirectory.path}")
            IoUtils.copy(inputStream, it)
            Uri.fromFile(it)
        }
    }

    /**
     * @param [fileName] name of file to be read.
     * @return File handle for [fileName].  Does not return stream, caller
     * is responsible for reading, replacing, etc. the file.
     */
    @Throws(IOException::class)
    fun read(fileName: String): File {
        val formattedFileName = formatter.format(fileName)
        // This returns the handle even when the file does not exist. Only the parent directory is
        // created.
        return pathExists(File(storageDirectory, formattedFileName)) {
            LOG.info("Reading $formattedFileName from ${storageDirectory.path}")
            it
        }
    }

    /**
     * Deletes a [fileName] from the [storageDirectory] path
     *
     * @param [fileName] file name of the file to be deleted.
     * @return true if the file was successfully deleted, false otherwise
     */
    @Throws(IOException::class)
    fun delete(fileName: String): Boolean {
        val formattedFileName = formatter.format(fileName)
        return pathExists(File(storageDirectory, formattedFileName)) {
            // This calls the private File overload, so a directory is emptied recursively before
            // it is removed.
            delete(it)
        }
    }

    private fun delete(fileToDelete: File, lastModifiedBefore: Long? = null): Boolean {
        if (fileToDelete.exists() && fileToDelete.isDirectory) {
            fileToDelete.listFiles().forEach {
                delete(it, lastModifiedBefore)
            }
        }

        // A null cutoff deletes unconditionally. Otherwise only entries strictly older than the
        // cutoff are deleted. A directory that still has children fails File.delete and returns
        // false.
        return if (lastModifiedBefore == null || fileToDelete.lastModified() < lastModifiedBefore) {
            LOG.info("Deleting ${fileToDelete.name} from ${fileToDelete.parentFile.path}")
            fileToDelete.delete()
        } else {
            false
        }
    }

    /**
     * Deletes the [storageDirectory] path (and all it's children)
     */
    @Throws(IOException::class)
    fun clear() {
        // This removes storageDirectory itself. A later write recreates it through pathExists.
        delete(storageDirectory)
    }

    /**
     * Deletes all files within [storageDirectory] created before [lastModifiedBefore]
     *
     * @param lastModifiedBefore  timeInMs, files created before this timestamp will be deleted
     */
    @Throws(IOException::class)
    fun clearAllFilesCreatedBefore(lastModifiedBefore: Long) {
        // Directory timestamps are compared too, so a directory is removed only if it is older and
        // ends up empty.
        delete(storageDirectory, lastModifiedBefore)
    }

    /**
     * Runs the [useFile] function on a temporary file
     * created by the contents of [inputStream] for the duration of the [useFile] lambda
     * After the [useFile] running, the temporary file is deleted
     *
     * @param fileName
     * @param inputStream used to create the file
     * @param useFile lambda that runs on creation of inputStream
     */
    @Throws(IOException::class)
    fun <T> tempFile(fileName: String, inputStream: InputStream, useFile: (File) -> T): T {
        write(fileName, inputStream)
        // read formats fileName the same way as write, so it returns the file just written.
        try {
            return useFile(read(fileName))
        } finally {
            delete(fileName)
        }
    }

    private fun <T> pathExists(file: File, func: (File) -> T): T {
        // The callback runs whether or not the file itself exists.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return func(file)
    }

    open class FileNameFormatter(private val prefix: String = "",
                                 private val suffix: String = "") {
        fun format(fileName: String): String {
            // For example, prefix "img_" and suffix ".jpg" turn "a" into "img_a.jpg".
            return "$prefix$fileName$suffix"
        }

        companion object {
            /**
             * With an empty prefix and suffix, names pass through unchanged.
             */
            internal val DEFAULT = FileNameFormatter()
        }
    }

    companion object {
        internal val LOG = Logger(StorageAccessor::class.java)
    }
}
