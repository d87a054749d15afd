/*
 * Returns the captured content state with the post after removal and the view model's current
 * dirty flag, then calls saveWip.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class RemoveImageUpdate(
    private val currentState: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel
) : (BlogEditorPostState) -> BlogEditorPostState {
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        return currentState.copy(
            blogPost = blogPostUi,
            blogPostDirtyState = viewModel.isDirty
        ).also {
            // Runs inside also, so the freshly built state is still what gets returned.
            viewModel.saveWip()
        }
    }
}
