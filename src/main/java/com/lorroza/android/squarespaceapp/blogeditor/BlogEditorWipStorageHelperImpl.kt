/*
 * Persists one work-in-progress blog post as JSON under a fixed file name, using Gson for encoding
 * and the internal storage provider for file access. Write and read failures come back as a failed
 * Result, while delete reports failure as false and logs it.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.google.gson.Gson
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.util.InternalStorageProvider
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BlogEditorWipStorageHelperImpl @Inject constructor(
    private val storageProvider: InternalStorageProvider,
    private val gson: Gson
) : BlogEditorWipStorageHelper {
    private val log = Logger(BlogEditorWipStorageHelperImpl::class)

    override fun writeFile(blogEditorPost: BlogEditorPost): Result<Unit> =
        runCatching { storageProvider.writeFile(WIP_FILE_NAME, gson.toJson(blogEditorPost)) }

    override fun readFile(): Result<BlogEditorPost> =
        runCatching {
            // A null read is turned into a FileNotFoundException, so a missing file reaches
            // callers as a failed Result rather than a null post.
            storageProvider.readFile(WIP_FILE_NAME)?.let {
                gson.fromJson(it, BlogEditorPost::class.java)
            } ?: throw FileNotFoundException("File $WIP_FILE_NAME does not exist")
        }

    override fun deleteFile(): Boolean {
        return try {
            storageProvider.deleteFile(WIP_FILE_NAME)
            // True only means that no exception was thrown; whatever the provider returns is
            // ignored.
            true
        } catch (e: Exception) {
            log.error(e) { "Error deleting $WIP_FILE_NAME" }
            false
        }
    }
}
