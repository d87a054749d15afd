/*
 * Drives the AI writer sheet as an MVI view model: handleAction routes each action to a handler
 * that updates the Content state, checks the character budget through AiWriterRequestHelper and
 * logs product events. ShowAiWriter must come first, since it stores the block, blog and selected
 * text and replaces Loading with Content; most other handlers read contentState, which throws on
 * any other state. A submit launches a coroutine that collects the repository's result flow. On
 * Loading it marks the request in flight, on Error it shows an alert, and on Content it emits the
 * text and treats it as the new selection.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import androidx.lifecycle.viewModelScope
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.MviViewModel
import com.lorroza.android.core.Result
import com.lorroza.android.core.asResult
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ai.AiWriterProductEventLogger
import com.lorroza.android.squarespaceapp.ai.EventingMetaData
import com.lorroza.android.squarespaceapp.ai.UserPromptCommand
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.repository.AiContentGeneratorRepository
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Prompt value used when the sheet opens, when it is dismissed and when a response arrives.
 */
private const val EMPTY_PROMPT = ""

@HiltViewModel
class BlogAiWriterViewModel @Inject constructor(
    private val aiWriterSuggestionFactory: AiWriterSuggestionFactory,
    private val aiContentGeneratorRepository: AiContentGeneratorRepository,
    private val aiWriterRequestHelper: AiWriterRequestHelper,
    private val productEventLogger: AiWriterProductEventLogger,
    private val alertConverter: AlertConverter,
) : MviViewModel<BlogAiWriterAction, BlogAiWriterState, BlogAiWriterEffect>() {

    override val savedStateHandleKey: Void? = null

    /**
     * Starts as Loading, so any action that reads content before ShowAiWriter makes contentState
     * throw.
     */
    override fun initState() = BlogAiWriterState.Loading

    /**
     * Stored by onShowAiWriter. blogId and blockId are force-unwrapped when a request is built, so
     * they must be set first.
     */
    private var blogId: String? = null
    /**
     * Readable from outside but assigned only from a ShowAiWriter action.
     */
    var blockId: BlockId? = null
        private set
    /**
     * Counts toward the character budget and is replaced by each AI response, so follow-up
     * commands act on the generated text.
     */
    private var selectedText: String? = null
    /**
     * Typed view of the current state. It throws IllegalStateException naming the actual class
     * when the state is Loading or Error, rather than returning null.
     */
    private val contentState: BlogAiWriterState.Content
        get() = state.value as? BlogAiWriterState.Content ?: throw IllegalStateException(
            "Invalid BlogAiWriterState! The state should be of type BlogAiWriterState.Content but is currently " +
                state.value::class.java.simpleName,
        )

    /**
     * The when is exhaustive over the sealed action type, so a new action subtype will not compile
     * until it gets a branch here.
     */
    override fun handleAction(action: BlogAiWriterAction) {
        when (action) {
            is BlogAiWriterAction.ShowAiWriter -> onShowAiWriter(action)
            is BlogAiWriterAction.CloseAiWriter -> onCloseAiWriter(action)
            is BlogAiWriterAction.SelectAiSuggestion -> onSelectAiSuggestion(action)
            is BlogAiWriterAction.SubmitAiRequest -> onSubmitAiRequest(action)
            is BlogAiWriterAction.PromptTextChanged -> onPromptTextChange(action)
        }
    }

    /**
     * Recomputes the counter from prompt plus selection on every keystroke and stores the text and
     * cursor range together.
     */
    private fun onPromptTextChange(action: BlogAiWriterAction.PromptTextChanged) {
        // Captured before setState so that the limit check below compares against the previous
        // counter.
        val currentState = contentState
        val charCounter = aiWriterRequestHelper.getCharCounter(action.promptText, selectedText)
        setState {
            currentState.copy(
                promptText = action.promptText,
                selectionStart = action.selectionStart,
                selectionEnd = action.selectionEnd,
                charCounter = charCounter,
            )
        }

        // produce analytics ev as x number of chars input reached
        if (!charCounter.hasAvailableChars && currentState.charCounter.hasAvailableChars) {
            // Fires only on the transition from characters left to none, so typing past the limit
            // logs once rather than on every keystroke.
            productEventLogger.onReachCharLimit()
        }
    }

    /**
     * Holds the most recent submit's coroutine so onCloseAiWriter can cancel it.
     */
    private var aiRequestJob: Job? = null

    /**
     * Resets the sheet for a new block: stores the context, computes the counter from the
     * selection alone and builds fresh Content, discarding any earlier prompt.
     */
    private fun onShowAiWriter(action: BlogAiWriterAction.ShowAiWriter) {
        // A non-null selection, even an empty one, picks RANGE suggestions; only null picks
        // CURSOR.
        val selectionType = if (action.selectedText != null) WebViewRte.SelectionType.RANGE else WebViewRte.SelectionType.CURSOR
        selectedText = action.selectedText
        blockId = action.blockId
        blogId = action.blogId
        val charCounter = aiWriterRequestHelper.getCharCounter(selectedText = selectedText)
        val suggestions = aiWriterSuggestionFactory.getSuggestions(
            selectionType = selectionType,
            isSubmitEnabled = charCounter.hasAvailableChars,
        )

        setState {
            BlogAiWriterState.Content(
                suggestions = suggestions,
                promptText = EMPTY_PROMPT,
                charCounter = charCounter,
            )
        }

        // Unlike the RANGE choice above, an empty selection counts as no selected text here.
        productEventLogger.onView(hasSelectedText = !selectedText.isNullOrEmpty())
        // A selection that already fills the budget logs the limit event at open time, since no
        // keystroke transition will trigger it.
        if (!charCounter.hasAvailableChars) {
            productEventLogger.onReachCharLimit()
        }
    }

    /**
     * Only an active job is cancelled, so a finished request does not log a stop event.
     */
    private fun onCloseAiWriter(action: BlogAiWriterAction.CloseAiWriter) {
        aiRequestJob?.apply {
            if (isActive) {
                cancel()
                productEventLogger.onStopRequest()
            }
        }

        if (action.isAiWriterVisible) {
            // if ai writer is visible when close action is received, then user is dismissing the sheet
            val currentContentState = contentState
            // discard user prompt input when sheet is dismissed
            setState { currentContentState.copy(promptText = EMPTY_PROMPT, isRequestInFlight = false) }
        }
    }

    /**
     * DEFAULT suggestions only prefill the prompt, with a trailing space so the user can keep
     * typing. Any other command submits immediately with the prompt unchanged.
     */
    private fun onSelectAiSuggestion(action: BlogAiWriterAction.SelectAiSuggestion) {
        val promptText = if (action.command == UserPromptCommand.DEFAULT) {
            "${action.promptText} "
        } else {
            action.promptText
        }

        setState { contentState.copy(promptText = promptText) }
        productEventLogger.onSelectOption(command = action.command)
        if (action.command != UserPromptCommand.DEFAULT) {
            onSubmitAiRequest(BlogAiWriterAction.SubmitAiRequest(promptText = promptText, command = action.command))
        }
    }

    /**
     * The model input combines prompt and selection, but SIMPLIFY, SHORTEN and LENGTHEN send the
     * selection alone. A blank input is logged and dropped without changing state.
     */
    private fun onSubmitAiRequest(action: BlogAiWriterAction.SubmitAiRequest) {
        aiRequestJob = viewModelScope.launch {
            var aiTextInput = aiWriterRequestHelper.getAiTextInput(action.promptText, selectedText)
            // overwrite selected text as aiTextInput when action is simplify, shorten or lengthen
            when (action.command) {
                UserPromptCommand.SIMPLIFY,
                UserPromptCommand.SHORTEN,
                UserPromptCommand.LENGTHEN,
                -> aiTextInput = selectedText

                else -> {}
            }

            // userPromptText should never be blank
            if (aiTextInput.isNullOrBlank()) {
                log.error(IllegalStateException()) {
                    "Ai Prompt should not be blank"
                }
                return@launch
            }

            // blockId and blogId are force-unwrapped here, so a submit before ShowAiWriter throws
            // NullPointerException inside the coroutine.
            aiContentGeneratorRepository.generateContent(
                prompt = aiTextInput,
                command = action.command,
                eventingMetaData = EventingMetaData(
                    blockId = blockId!!.value,
                    collectionId = blogId!!,
                    isHighlighted = !selectedText.isNullOrBlank(),
                    productArea = "page-editor",
                ),
            ).asResult().collect {
                when (it) {
                    is Result.Error -> {
                        log.error(it.exception) {
                            "ai request resulted in error"
                        }
                        // Clears the in-flight flag but keeps the prompt in place.
                        setState { contentState.copy(isRequestInFlight = false) }
                        val renderable = alertConverter.createSimpleAlert(
                            R.string.error_no_connection_label,
                            R.string.error_no_connection,
                            R.string.dialog_button_ok,
                        )
                        sendEffect(BlogAiWriterEffect.ShowAlert(renderable))
                        productEventLogger.onViewError(errorMessage = it.exception?.message)
                    }
                    Result.Loading -> {
                        log.info {
                            "ai content loading"
                        }
                        // Also writes the submitted prompt into state, so the field shows what was
                        // sent while waiting.
                        setState { contentState.copy(isRequestInFlight = true, promptText = action.promptText) }
                    }
                    is Result.Content -> {
                        log.info {
                            "ai content received ${it.data}"
                        }
                        // The response becomes the new selection, so later commands and the
                        // counter work on the generated text rather than the original.
                        selectedText = it.data.text
                        sendEffect(BlogAiWriterEffect.AiResponseText(it.data.text))
                        // Counts only the new selection, because the prompt is reset below.
                        val charCounter = aiWriterRequestHelper.getCharCounter(selectedText = selectedText)
                        setState {
                            // Builds a new Content instead of copying, so isRequestInFlight
                            // returns to false and suggestions switch to RANGE however the sheet
                            // was opened.
                            BlogAiWriterState.Content(
                                suggestions = aiWriterSuggestionFactory.getSuggestions(
                                    selectionType = WebViewRte.SelectionType.RANGE,
                                    isSubmitEnabled = charCounter.hasAvailableChars,
                                ),
                                promptText = EMPTY_PROMPT,
                                charCounter = charCounter,
                            )
                        }
                        productEventLogger.onInsertText(responseId = it.data.responseId)
                    }
                }
            }
        }
    }

    private val log = Logger(BlogAiWriterViewModel::class)
}
