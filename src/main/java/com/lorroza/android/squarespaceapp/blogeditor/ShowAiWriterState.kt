/*
 * State update that switches the block toolbar to the AI writer.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class AiWriterShownUpdate(
    private val currentState: BlogEditorPostState.Content,
) : (BlogEditorPostState) -> BlogEditorPostState {
    /**
     * Builds from the captured currentState; the incoming state argument is not read.
     */
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        return currentState.copy(
            blockToolbar = BlockToolbar.AiWriter,
        )
    }
}
