package com.lorroza.android.squarespaceapp.blogeditor

/**
 * State update function that handles deletion of a block from the blog editor.
 * Updates the editor state with the modified blog post, updates the dirty flag, clears the block
 * toolbar and saves the post to WIP storage.
 *
 * @param currentState The current editor state before deletion
 * @param blogPostUi The updated blog post UI model after block deletion
 * @param viewModel Reference to the view model for accessing dirty state and WIP operations
 */
internal class DeleteBlockUpdate(
    val currentState: BlogEditorPostState.Content,
    val blogPostUi: BlogPostUi,
    val viewModel: BlogEditorPostViewModel
) : (BlogEditorPostState) -> BlogEditorPostState {
    /**
     * Built from the currentState captured before the deletion, and the state argument is ignored.
     */
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        val updatedState =
            currentState.copy(
                blogPost = blogPostUi,
                blogPostDirtyState = viewModel.isDirty,
                blockToolbar = null
            )
        // WIP is saved on every invocation, after isDirty() has been read.
        viewModel.saveWip()
        return updatedState
    }
}
