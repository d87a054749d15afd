/*
 * Produces the three quick-prompt buttons for the AI writer toolbar, choosing the set by what the
 * rich text editor has selected. A bare cursor gets generation prompts that all use the default
 * command. A selected range gets rewrite actions, each with its own command. Every label and
 * prompt is read through the string resolver on each call, and every button takes the same enabled
 * flag from the caller.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ai.UserPromptCommand
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte
import javax.inject.Inject

class AiWriterSuggestionFactory @Inject constructor(
    private val stringResolver: StringResolver
) {

    /**
     * The when is exhaustive over the selection enum, so adding a selection type forces a new
     * branch here before this compiles.
     */
    fun getSuggestions(selectionType: WebViewRte.SelectionType, isSubmitEnabled: Boolean): List<AiWriterSuggestionRenderable> {
        return when (selectionType) {
            WebViewRte.SelectionType.CURSOR -> getSuggestionsForCursorSelected(isSubmitEnabled)
            WebViewRte.SelectionType.RANGE -> getSuggestionsForRangeSelected(isSubmitEnabled)
        }
    }

    /**
     * Each cursor entry has a prompt string separate from its button label, because the prompt,
     * not the label, is what the renderable passes to its click handler. All three use the default
     * command, so only the prompt text tells them apart.
     */
    private fun getSuggestionsForCursorSelected(isSubmitEnabled: Boolean): List<AiWriterSuggestionRenderable> {
        return listOf(
            AiWriterSuggestionRenderable(
                buttonText = stringResolver.getString(R.string.ai_writer_toolbar_button_paragraph_text),
                promptText = stringResolver.getString(R.string.ai_writer_toolbar_prompt_paragraph_text),
                command = UserPromptCommand.DEFAULT,
                isButtonEnabled = isSubmitEnabled,
            ),
            AiWriterSuggestionRenderable(
                buttonText = stringResolver.getString(R.string.ai_writer_toolbar_button_pitch_text),
                promptText = stringResolver.getString(R.string.ai_writer_toolbar_prompt_pitch_text),
                command = UserPromptCommand.DEFAULT,
                isButtonEnabled = isSubmitEnabled,
            ),
            AiWriterSuggestionRenderable(
                buttonText = stringResolver.getString(R.string.ai_writer_toolbar_button_blurb_text),
                promptText = stringResolver.getString(R.string.ai_writer_toolbar_prompt_blurb_text),
                command = UserPromptCommand.DEFAULT,
                isButtonEnabled = isSubmitEnabled,
            ),
        )
    }

    /**
     * For a range, the prompt reuses the button label string, and the command tells the actions
     * apart.
     */
    private fun getSuggestionsForRangeSelected(isSubmitEnabled: Boolean): List<AiWriterSuggestionRenderable> {
        return listOf(
            AiWriterSuggestionRenderable(
                buttonText = stringResolver.getString(R.string.ai_writer_toolbar_button_simplify_text),
                promptText = stringResolver.getString(R.string.ai_writer_toolbar_button_simplify_text),
                command = UserPromptCommand.SIMPLIFY,
                isButtonEnabled = isSubmitEnabled,
            ),
            AiWriterSuggestionRenderable(
                buttonText = stringResolver.getString(R.string.ai_writer_toolbar_button_shorten_text),
                promptText = stringResolver.getString(R.string.ai_writer_toolbar_button_shorten_text),
                command = UserPromptCommand.SHORTEN,
                isButtonEnabled = isSubmitEnabled,
            ),
            AiWriterSuggestionRenderable(
                buttonText = stringResolver.getString(R.string.ai_writer_toolbar_button_lengthen_text),
                promptText = stringResolver.getString(R.string.ai_writer_toolbar_button_lengthen_text),
                command = UserPromptCommand.LENGTHEN,
                isButtonEnabled = isSubmitEnabled,
            ),
        )
    }
}
