package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Defines a layer on top of [InternalStorageProvider] for interacting with the wip file
 */
interface BlogEditorWipStorageHelper {
    /**
     * Json encoded [BlogEditorPost] to internal storage as wip blog post file
     */
    fun writeFile(blogEditorPost: BlogEditorPost): Result<Unit>

    /**
     * Get json encoded [BlogEditorPost] from internal storage as wip blog post file
     */
    fun readFile(): Result<BlogEditorPost>

    /**
     * Deletes the json encoded wip blog post file from internal storage
     */
    fun deleteFile(): Boolean
}
