/*
 * After an upload succeeds, copies the given content with the new post and dirty flag, re-enables
 * the update-image and delete buttons, then calls saveWip.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class UploadImageDoneUpdate(
    private val content: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel,
    private val currentBlockToolbar: BlockToolbar.Default?,
    private val currentState: BlogEditorPostState.Content
) : (BlogEditorPostState) -> BlogEditorPostState {
    /**
     * Buttons come from currentState's toolbar, not currentBlockToolbar; a null
     * currentBlockToolbar skips the cast and yields no toolbar, otherwise currentState's toolbar
     * must be BlockToolbar.Default or the cast throws.
     */
    override fun invoke(state: BlogEditorPostState) =
        content.copy(
            blogPost = blogPostUi,
            blogPostDirtyState = viewModel.isDirty,
            blockToolbar = currentBlockToolbar?.copy(
                buttons = viewModel.blockToolbarButtonFactory
                    .toggleButtonStates(
                        (currentState.blockToolbar as BlockToolbar.Default).buttons,
                        mapOf(
                            NonRteButtonType.UPDATE_IMAGE to true,
                            NonRteButtonType.DELETE to true
                        )
                    )
            )
        ).also {
            viewModel.saveWip()
        }
}
