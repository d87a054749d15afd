package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Confirms the deletion of a block from the blog post editor.
 * Tracks the deletion event, removes the block, updates storage, and refreshes the state.
 *
 * @param blogPostModel The current blog post model
 * @param selectedBlockId The identifier of the block to be deleted
 * @param currentState The current editor state
 * @throws IllegalStateException if the block is not found with the given selectedBlockId
 */
internal suspend fun BlogEditorPostViewModel.deleteBlockConfirmation(
    blogPostModel: BlogEditorPost,
    selectedBlockId: BlockId,
    currentState: BlogEditorPostState.Content
) {
    val selectedBlock = blogPostModel.block(selectedBlockId)

    // Throws IllegalStateException before any logging or deletion, so a missing block leaves the
    // model and the storage untouched.
    checkNotNull(selectedBlock) { "Unable to fund block with block id $selectedBlockId" }

    productEventLogger.pageEditor().onFocusedBloggingDeleteBlock(selectedBlock.type)

    val updatedModel = blogPostModel.delete(selectedBlockId)
    // The UI is built from setLatest's return value rather than from updatedModel.
    val newBlogPostModel = inMemoryStorageHelper.setLatest(updatedModel, true)

    val updatedBlockPostUi = toBlockPostUi(newBlogPostModel)

    // The update copies this currentState and not the state that exists when it is applied.
    setState(
        DeleteBlockUpdate(currentState, updatedBlockPostUi, this)
    )
}
