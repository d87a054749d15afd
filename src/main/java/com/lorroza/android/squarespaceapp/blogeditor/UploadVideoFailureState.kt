/*
 * State update for a failed video upload. It refreshes the post and dirty flag and switches the
 * update-video and delete buttons back on.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class UploadVideoFailedUpdate(
    private val content: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel,
    private val blockToolbar: BlockToolbar.Default?,
) : (BlogEditorPostState) -> BlogEditorPostState {

    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        return content.copy(
            blogPost = blogPostUi,
            blogPostDirtyState = viewModel.isDirty,
            blockToolbar = blockToolbar?.copy(
                buttons = viewModel.blockToolbarButtonFactory.toggleButtonStates(
                    blockToolbar.buttons,
                    mapOf(
                        NonRteButtonType.UPDATE_VIDEO to true,
                        NonRteButtonType.DELETE to true,
                    ),
                ),
            ),
        )
    }
}
