/*
 * Copies the captured content state with the post after video removal and the dirty flag read from
 * the view model, then calls saveWip.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class RemoveVideoUpdate(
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
