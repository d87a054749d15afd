/*
 * Copies the captured content state with the post after undo and the view model's current dirty
 * flag, then calls saveWip; the passed-in state is ignored.
 */
package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Updates the Save button state after undo button is clicked.
 */
internal class UndoStateUpdate(
    private val currentState: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel
) : (BlogEditorPostState) -> BlogEditorPostState {
    override fun invoke(state: BlogEditorPostState) =
        currentState.copy(
            blogPost = blogPostUi,
            blogPostDirtyState = viewModel.isDirty
        ).also {
            viewModel.saveWip()
        }
}
