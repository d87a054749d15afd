package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Hides the block toolbar while the post title is selected
 */
internal class SelectPostTitleUpdate(
    private val currentState: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi
) : (BlogEditorPostState) -> BlogEditorPostState {
    /**
     * The Save button state is not recomputed, and no work in progress is stored here.
     */
    override fun invoke(state: BlogEditorPostState) =
        currentState.copy(
            blogPost = blogPostUi,
            blockToolbar = null
        )
}
