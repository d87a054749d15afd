/*
 * Keeps the edited blog post in memory with bounded undo and redo lists. setLatest records each
 * new version. When undo is enabled and the change is marked modified, it pushes the previous
 * version onto the history and clears the redo list. undo and redo move the current version
 * between the two lists, and each publishes canUndo and canRedo through undoRedoState. The first
 * post passed to setLatest is kept as the initial version, and undo falls back to it once the
 * history is empty.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.core.State

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BlogPostInMemoryStorageHelper @Inject constructor(
    private val blogEditorSettings: BlogEditorSettings
) {
    companion object {
        /**
         * This limit applies to the history and future lists separately.
         */
        private const val MAX_UNDO_REDO = 50
    }

    private var initialBlogPost: BlogEditorPost? = null
    private var latestBlogPost: BlogEditorPost? = null
    private val blogPostHistory: MutableList<BlogEditorPost> = mutableListOf()
    private val blogPostFuture: MutableList<BlogEditorPost> = mutableListOf()

    private val _undoRedoState = MutableStateFlow(UndoRedoState())
    val undoRedoState: StateFlow<UndoRedoState> = _undoRedoState.asStateFlow()

    fun setLatest(blogPost: BlogEditorPost, markAsModified: Boolean = false): BlogEditorPost {
        if (initialBlogPost == null) {
            initialBlogPost = blogPost
        }

        // Unmodified updates replace the current post without touching history, so they cannot be
        // undone on their own.
        if (blogEditorSettings.isUndoEnabled && markAsModified) {
            blogPostFuture.clear()
            // On the very first call latestBlogPost is still null, so nothing is pushed. A later
            // modification pushes the version it replaces.
            latestBlogPost?.let { maxEnforcedAdd(blogPostHistory, it) }
            _undoRedoState.value = UndoRedoState(
                !blogPostHistory.isEmpty(),
                !blogPostFuture.isEmpty()
            )
        }

        latestBlogPost = blogPost
        return blogPost
    }

    fun undo(): BlogEditorPost? {
        if (!blogEditorSettings.isUndoEnabled) {
            return null
        }

        val undoValue = blogPostHistory.removeLastOrNull()
        if (undoValue != null) {
            latestBlogPost?.let { maxEnforcedAdd(blogPostFuture, it) }
        }

        // With empty history, undo resets to the initial post instead of returning null, and the
        // future list is left as it was.
        latestBlogPost = undoValue ?: initialBlogPost

        _undoRedoState.value = UndoRedoState(
            !blogPostHistory.isEmpty(),
            !blogPostFuture.isEmpty()
        )
        return latestBlogPost
    }

    fun redo(): BlogEditorPost? {
        if (!blogEditorSettings.isUndoEnabled) {
            return null
        }

        // If there is nothing to redo, the current post is returned unchanged.
        blogPostFuture.removeLastOrNull()?.let {
            latestBlogPost?.let { maxEnforcedAdd(blogPostHistory, it) }
            latestBlogPost = it
        }

        _undoRedoState.value = UndoRedoState(
            !blogPostHistory.isEmpty(),
            !blogPostFuture.isEmpty()
        )
        return latestBlogPost
    }

    /**
     * Throws until setLatest has been called at least once. The same holds for initial.
     */
    val latest: BlogEditorPost
        get() {
            return latestBlogPost
                ?: throw IllegalStateException("Expected non-null BlogEditorPost")
        }

    val initial: BlogEditorPost
        get() {
            return initialBlogPost
                ?: throw IllegalStateException("Expected non-null BlogEditorPost")
        }

    // Drops the oldest entry once the list is full before appending.
    private fun <E> maxEnforcedAdd(list: MutableList<E>, item: E) {
        if (list.size >= MAX_UNDO_REDO) {
            list.removeFirst()
        }
        list.add(item)
    }

    data class UndoRedoState(
        val canUndo: Boolean = false,
        val canRedo: Boolean = false
    ) : State
}
