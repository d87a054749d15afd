/*
 * Builds the text sent to the AI writer from an optional prompt and an optional selection, then
 * measures its length against the shared character limits to decide whether the writer is
 * available and which counter color to show.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import javax.inject.Inject

class AiWriterRequestHelper @Inject constructor() {
    fun getCharCounter(promptText: String? = null, selectedText: String? = null): CharCounter? {
        // When both parts are blank there is no input, so no counter is returned.
        val inputTextCount = getAiTextInput(promptText, selectedText)?.length ?: return null
        val remainingCharCount = CHAR_THRESHOLD_MAX - inputTextCount
        // Example: 1900 characters falls in the orange band with 2000 - 1900 = 100 remaining.
        // Below 1000 no counter is shown. Above 2000 the remainder goes negative.
        return when {
            (inputTextCount in (CHAR_THRESHOLD_SHOW_COUNTER until CHAR_THRESHOLD_ORANGE_COUNTER)) -> CharCounter(CharCounter.CountColor.GRAY, remainingCharCount)
            (inputTextCount in CHAR_THRESHOLD_ORANGE_COUNTER until CHAR_THRESHOLD_RED_COUNTER) -> CharCounter(CharCounter.CountColor.ORANGE, remainingCharCount)
            (inputTextCount >= CHAR_THRESHOLD_RED_COUNTER) -> CharCounter(CharCounter.CountColor.RED, remainingCharCount)
            else -> null
        }
    }

    fun getAiTextInput(promptText: String? = null, selectedText: String? = null): String? {
        val safePromptText = promptText.orEmpty()
        val safeSelectedText = selectedText.orEmpty()

        return when {
            // With both parts present, the separator's two characters also count toward the limit.
            safePromptText.isNotBlank() && safeSelectedText.isNotBlank() -> {
                "$safePromptText$CONCAT_CHARS$safeSelectedText"
            }
            safePromptText.isNotBlank() && safeSelectedText.isBlank() -> safePromptText
            safePromptText.isBlank() && safeSelectedText.isNotBlank() -> safeSelectedText
            else -> null
        }
    }

    fun isAiWriterAvailable(promptText: String? = null, selectedText: String? = null): Boolean =
        (getAiTextInput(promptText, selectedText).orEmpty().length <= CHAR_THRESHOLD_MAX)
}
