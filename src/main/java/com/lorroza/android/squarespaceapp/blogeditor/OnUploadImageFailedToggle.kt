/*
 * Re-enables the update-image and delete buttons after an upload fails, on the given content state
 * with the new post.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class UploadImageFailedUpdate(
    private val content: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val blockToolbar: BlockToolbar.Default?,
    private val viewModel: BlogEditorPostViewModel
) : (BlogEditorPostState) -> BlogEditorPostState {
    /**
     * A null toolbar short-circuits the safe call, so the result has no toolbar; otherwise the
     * toolbar is copied with its own buttons toggled on.
     */
    override fun invoke(state: BlogEditorPostState) =
        content.copy(
            blogPost = blogPostUi,
            blockToolbar = blockToolbar?.copy(
                buttons = viewModel.blockToolbarButtonFactory
                    .toggleButtonStates(
                        blockToolbar.buttons,
                        mapOf(
                            NonRteButtonType.UPDATE_IMAGE to true,
                            NonRteButtonType.DELETE to true
                        )
                    )
            )
        )
}
