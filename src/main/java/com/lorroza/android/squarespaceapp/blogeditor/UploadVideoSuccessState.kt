/*
 * State update for a finished video upload. Like the failure path, it refreshes the post and dirty
 * flag and switches the update-video and delete buttons back on. It also saves work in progress
 * after building the new state.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class UploadVideoDoneUpdate(
    private val content: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel,
    private val currentBlockToolbar: BlockToolbar.Default?,
    private val currentState: BlogEditorPostState.Content,
) : (BlogEditorPostState) -> BlogEditorPostState {

    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        return content.copy(
            blogPost = blogPostUi,
            blogPostDirtyState = viewModel.isDirty,
            blockToolbar = currentBlockToolbar?.copy(
                buttons = viewModel.blockToolbarButtonFactory.toggleButtonStates(
                    (currentState.blockToolbar as BlockToolbar.Default).buttons,
                    mapOf(
                        NonRteButtonType.UPDATE_VIDEO to true,
                        NonRteButtonType.DELETE to true,
                    ),
                ),
            ),
        ).also { viewModel.saveWip() }
    }
}
