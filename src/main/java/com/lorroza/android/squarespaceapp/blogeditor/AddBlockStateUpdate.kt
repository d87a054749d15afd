package com.lorroza.android.squarespaceapp.blogeditor

/**
 * State transformation that adds a new block to the blog post and updates the editor state.
 * Updates the dirty flag from the view model, shows the default block toolbar and saves the post to WIP storage.
 *
 * @param currentState The current editor state before adding the block
 * @param blogPostUi The updated blog post UI model after adding the block
 * @param viewModel Reference to the view model for dirty state and WIP operations
 * @param blockToolbarButtons The toolbar buttons available for block operations
 */
internal class AddBlockUpdate(
    val currentState: BlogEditorPostState.Content,
    val blogPostUi: BlogPostUi,
    val viewModel: BlogEditorPostViewModel,
    val blockToolbarButtons : List<BlockToolbarItemRenderable>
) : (BlogEditorPostState) -> BlogEditorPostState {
    /**
     * The incoming state is ignored, so the result is built from the currentState captured at
     * construction.
     */
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        val updatedState =
            currentState.copy(
                blogPost = blogPostUi,
                blogPostDirtyState = viewModel.isDirty,
                blockToolbar = BlockToolbar.Default(buttons = blockToolbarButtons)
            )
        // Runs every time the update is applied, after isDirty() has been read, so the dirty flag
        // does not reflect this save.
        viewModel.saveWip()
        return updatedState
    }
}
