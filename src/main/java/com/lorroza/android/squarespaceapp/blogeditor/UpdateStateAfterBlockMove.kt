/*
 * State update applied after a block moves. It puts the new post UI and the view model's dirty
 * flag into the captured content state. It then rebuilds the default toolbar's buttons for the
 * moved block's type and id, and saves work in progress.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.squarespaceapp.datamodel.editor.BlockType

internal class MoveBlockUpdate(
    private val currentState: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel,
    private val blockToolbar: BlockToolbar.Default,
    private val block: Block,
    private val blockToolbarButtons: List<BlockToolbarButton.Rte>?,
) : (BlogEditorPostState) -> BlogEditorPostState {
    /**
     * The incoming state is ignored; saveWip runs only after the copy is built, inside also.
     */
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState =
        currentState.copy(
            blogPost = blogPostUi,
            blogPostDirtyState = viewModel.isDirty,
            blockToolbar = blockToolbar.copy(
                buttons = viewModel.getBlockToolbarButtons(
                    BlockType.fromValue(block.type),
                    block.id,
                    blockToolbarButtons,
                ),
            ),
        ).also { viewModel.saveWip() }
}
