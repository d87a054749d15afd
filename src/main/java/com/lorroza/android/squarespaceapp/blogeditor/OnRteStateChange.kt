/*
 * Maps an editor state report onto the captured content state: the given toolbar, a cursor
 * position built from the reported height and cursor bottom, and the reported selection type.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class RteStateUpdate(
    private val currentState: BlogEditorPostState.Content,
    private val blockToolbar: BlockToolbar,
    private val rteState: RteState
) : (BlogEditorPostState) -> BlogEditorPostState {
    override fun invoke(state: BlogEditorPostState) =
        currentState.copy(
            blockToolbar = blockToolbar,
            // The height of the rendered HTML is passed as textCursorPos.top
            textCursorPos = TextCursorPos(
                blockHeight = rteState.height,
                cursorBottom = rteState.textCursorBottom
            ),
            textSelectionType = rteState.selectionType
        )
}
