package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Sets the savePostClickable to isDirty, to set the save button enabled/disabled properly
 */
internal class ModifyTitleUpdate(
    private val currentState: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel
) : (BlogEditorPostState) -> BlogEditorPostState {
    /**
     * savePostClickable is read from isDirty before saveWip runs, because copy arguments are
     * evaluated first.
     */
    override fun invoke(state: BlogEditorPostState) =
        currentState.copy(
            blogPost = blogPostUi,
            blogPostDirtyState = viewModel.isDirty
        )
            .also {
                viewModel.saveWip()
            }
}
