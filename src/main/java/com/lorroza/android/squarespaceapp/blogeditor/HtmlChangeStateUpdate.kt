package com.lorroza.android.squarespaceapp.blogeditor

/**
 * State update function that handles HTML content changes in the blog editor.
 * Updates the editor state with the changed blog post, updates the dirty flag
 * and saves the post to WIP storage.
 *
 * @param currentState The current editor state before HTML changes
 * @param blockPostUi The updated blog post UI model after HTML changes
 * @param viewModel Reference to the view model for accessing dirty state and WIP operations
 */
internal class HtmlChangeUpdate(
    val currentState: BlogEditorPostState.Content,
    val blockPostUi: BlogPostUi,
    val viewModel: BlogEditorPostViewModel
) : (BlogEditorPostState) -> BlogEditorPostState {
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        // The incoming state is ignored, and blockToolbarState is kept from currentState, unlike
        // the add and delete updates.
        val updatedState =
            currentState.copy(
                blogPost = blockPostUi,
                blogPostDirtyState = viewModel.isDirty
            )
        // WIP is saved on every invocation, after isDirty() has been read.
        viewModel.saveWip()
        return updatedState
    }
}
