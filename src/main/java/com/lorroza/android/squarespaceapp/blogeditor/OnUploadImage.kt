/*
 * Disables the update-image and delete buttons once an image upload starts, keeping the rest of
 * the captured state and setting the new post.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class UploadImageStartedUpdate(
    private val currentState: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel
) : (BlogEditorPostState) -> BlogEditorPostState {
    /**
     * Requires the captured toolbar to be BlockToolbar.Default; a null toolbar or any other kind
     * makes the cast throw.
     */
    override fun invoke(state: BlogEditorPostState) =
        currentState.copy(
            blogPost = blogPostUi,
            blockToolbar = BlockToolbar.Default(
                buttons = viewModel.blockToolbarButtonFactory
                    .toggleButtonStates(
                        (currentState.blockToolbar as BlockToolbar.Default).buttons,
                        mapOf(
                            NonRteButtonType.UPDATE_IMAGE to false,
                            NonRteButtonType.DELETE to false
                        )
                    )
            )
        )
}
