/*
 * Copies the captured content state with the redone post and the view model's dirty flag, then
 * calls saveWip; the passed-in state is ignored.
 */
package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Updates the Save button state after redo button is clicked.
 */
internal class RedoStateUpdate(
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
