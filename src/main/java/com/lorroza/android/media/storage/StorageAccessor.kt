/*
 * Stores, reads and deletes files under one directory, passing each caller name through a
 * prefix/suffix formatter before building the path. Every single-file operation goes through
 * pathExists, which creates missing parent directories first, so a write into a new subfolder does
 * not fail for lack of one. tempFile chains write, read and delete to lend a callback a
 * short-lived file. The clear methods walk the directory tree recursively.
 */
package com.lorroza.android.media.storage

import android.net.Uri
import com.lorroza.android.commons.util.IoUtils
import com.lorroza.android.commons.util.Logger
import java.io.File
import java.io.IOException
import java.io.InputStream

open class StorageAccessor(private val storageDirectory: File,
                           private val formatter: FileNameFormatter = FileNameFormatter.DEFAULT) {

    companion object {
        private val LOG = Logger(StorageAccessor::class.java)
    }

    @Throws(IOException::class)
    fun write(fileName: String, inputStream: InputStream): Uri {
        val formattedFileName = formatter.format(fileName)
        // A formatted name with a separator, such as "a/b.png", makes pathExists create the
        // subfolder "a" before the copy.
        return pathExists(File(storageDirectory, formattedFileName)) { outputFile ->
            LOG.info("Writing $formattedFileName to ${storageDirectory.path}")
            IoUtils.copy(inputStream, outputFile)
            Uri.fromFile(outputFile)
        }
    }

    @Throws(IOException::class)
    fun read(fileName: String): File {
        val formattedFileName = formatter.format(fileName)
        return pathExists(File(storageDirectory, formattedFileName)) {
            LOG.info("Reading $formattedFileName from ${storageDirectory.path}")
            it
        }
    }

    @Throws(IOException::class)
    fun delete(fileName: String): Boolean {
        val formattedFileName = formatter.format(fileName)
        return pathExists(File(storageDirectory, formattedFileName)) { delete(it) }
    }

    /**
     * Children are visited first because File.delete fails on a non-empty directory. With a
     * cutoff, only entries modified strictly before it are removed: with a cutoff of 1000, a file
     * stamped 900 is deleted and one stamped 1100 is kept, and its parent directory then stays
     * too.
     */
    private fun delete(file: File, lastModifiedBefore: Long? = null): Boolean {
        if (file.exists() && file.isDirectory) {
            file.listFiles().forEach { delete(it, lastModifiedBefore) }
        }
        val canDelete = (lastModifiedBefore == null || file.lastModified() < lastModifiedBefore)

        return if (canDelete) {
            LOG.info("Deleting ${file.name} from ${file.parentFile.path}")
            file.delete()
        } else false
    }

    @Throws(IOException::class)
    fun clear() {
        // Targets the storage directory itself as well as everything inside it.
        delete(storageDirectory)
    }

    @Throws(IOException::class)
    fun clearAllFilesCreatedBefore(lastModifiedBefore: Long) {
        delete(storageDirectory, lastModifiedBefore)
    }

    @Throws(IOException::class)
    fun <T> tempFile(fileName: String, inputStream: InputStream, useFile: (File) -> T): T {
        // The write sits outside the try, so a failed write skips the cleanup. Once the file is
        // written, it is deleted even if useFile throws.
        write(fileName, inputStream)
        try {
            return useFile(read(fileName))
        } finally {
            delete(fileName)
        }
    }

    private fun <T> pathExists(file: File, func: (File) -> T): T {
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return func(file)
    }

    open class FileNameFormatter(private val prefix: String = "", private val suffix: String = "") {

        /**
         * With prefix "img_" and suffix ".jpg", "a" becomes "img_a.jpg".
         */
        fun format(fileName: String): String = "$prefix$fileName$suffix"

        companion object {
            internal val DEFAULT = FileNameFormatter()
        }
    }
}
