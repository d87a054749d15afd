/*
 * Screen states for the blog post editor: loading, loaded content carrying the post plus editing
 * details, or an error with an optional cause.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.core.State
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte

sealed class BlogEditorPostState : State {

    object Loading : BlogEditorPostState()

    data class Content(
        val blogPost: BlogPostUi,
        val blogPostType: PostType = PostType.NewDraft,
        val blogPostDirtyState: Boolean = false,
        val blockToolbar: BlockToolbar? = null,
        val textCursorPos: TextCursorPos? = null,
        val textSelectionType: WebViewRte.SelectionType? = null,
        val canUndo: Boolean = false,
        val canRedo: Boolean = false
    ) : BlogEditorPostState() {
        /**
         * Computed on each access as the first block whose selected flag is true, or null if none
         * is; with blocks A (unselected), B and C (both selected) it yields B. Being declared in
         * the body, it is left out of equals and copy.
         */
        val selectedBlockId: BlockId?
            get() = blogPost.blocks.find { it.selected }?.blockId
    }

    data class Error(
        val throwable: Throwable? = null
    ) : BlogEditorPostState()

}
