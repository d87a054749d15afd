package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Shows the block toolbar with the given buttons, or no toolbar when no buttons are given
 */
internal class SelectBlockUpdate(
    private val currentState: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val blockToolbarButtons: List<BlockToolbarItemRenderable>?
) : (BlogEditorPostState) -> BlogEditorPostState {
    /**
     * A null list clears the toolbar, but an empty list still yields a Default toolbar with no
     * buttons.
     */
    override fun invoke(state: BlogEditorPostState) =
        currentState.copy(
            blogPost = blogPostUi,
            blockToolbar = blockToolbarButtons?.let {
                BlockToolbar.Default(
                    buttons = it
                )
            }
        )
}
