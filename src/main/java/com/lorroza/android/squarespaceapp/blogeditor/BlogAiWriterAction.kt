/*
 * Defines the user inputs the AI writer view model handles, one handler per subtype. ShowAiWriter
 * must arrive first, because most handlers read the Content state that it sets.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.core.Action
import com.lorroza.android.squarespaceapp.ai.UserPromptCommand

sealed interface BlogAiWriterAction : Action {
    data class PromptTextChanged(
        val promptText: String,
        val selectionStart: Int = 0,
        val selectionEnd: Int = 0
    ) : BlogAiWriterAction

    data class SelectAiSuggestion(
        val promptText: String,
        val command: UserPromptCommand
    ) : BlogAiWriterAction

    data class SubmitAiRequest(
        val promptText: String,
        val command: UserPromptCommand = UserPromptCommand.DEFAULT
    ) : BlogAiWriterAction

    /**
     * When isAiWriterVisible is true, the user is dismissing the sheet and the prompt is cleared.
     * In either case, a running request is cancelled.
     */
    data class CloseAiWriter(val isAiWriterVisible: Boolean) : BlogAiWriterAction

    data class ShowAiWriter(
        val selectedText: String? = null,
        val blockId: BlockId,
        val blogId: String
    ) : BlogAiWriterAction
}
