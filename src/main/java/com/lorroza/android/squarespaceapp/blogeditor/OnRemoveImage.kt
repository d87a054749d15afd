package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Recomputes the Save button state and stores the work in progress after an image is removed.
 */
private class OnRemoveImage(
    private val currentState: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel
) : (BlogEditorPostState) -> BlogEditorPostState {
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        return currentState.copy(
            blogPostUi = blogPostUi,
            savePostClickable = viewModel.isDirty()
        ).also {
            viewModel.saveWip()
        }
    }
}
