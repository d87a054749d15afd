package com.lorroza.android.squarespaceapp.blogeditor

/**
 * State update that shows the given blog post in the editor with the given block selected.
 *
 * @param viewModel The view model used to convert the blog post to UI representation
 * @param blogPostModel The blog post model containing the current editor data
 * @param selectedBlockId The ID of the selected block to be highlighted in the UI
 * @return A new [BlogEditorPostState.Content] with the selected block and default values for the rest of the state
 */
internal class CreateDraftNewUpdate(
    val viewModel: BlogEditorPostViewModel,
    val blogPostModel: BlogEditorPost,
    val selectedBlockId: BlockId
) : (BlogEditorPostState) -> BlogEditorPostState {
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        // Only blogPostUi is set, so postType and isDirty take Content's defaults, unlike in
        // DraftStateUpdate, and the incoming state is discarded.
        return BlogEditorPostState.Content(
            blogPost = viewModel.toBlockPostUi(blogPostModel, selectedBlockId)
        )
    }
}
