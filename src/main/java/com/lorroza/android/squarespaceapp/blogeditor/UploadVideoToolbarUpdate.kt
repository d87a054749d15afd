/*
 * State update for when a video upload starts. It keeps the new post UI and dirty flag, and
 * switches the update-video and delete buttons off until the success or failure update turns them
 * back on.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class UploadVideoStartedUpdate(
    private val currentState: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel,
) : (BlogEditorPostState) -> BlogEditorPostState {
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        return currentState.copy(
            blogPost = blogPostUi,
            blogPostDirtyState = viewModel.isDirty,
            blockToolbar = BlockToolbar.Default(
                buttons = viewModel.blockToolbarButtonFactory.toggleButtonStates(
                    (currentState.blockToolbar as BlockToolbar.Default).buttons,
                    mapOf(
                        NonRteButtonType.UPDATE_VIDEO to false,
                        NonRteButtonType.DELETE to false,
                    ),
                ),
            ),
        )
    }
}
