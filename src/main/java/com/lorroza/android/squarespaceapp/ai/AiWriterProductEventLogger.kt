package com.lorroza.android.squarespaceapp.ai

import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

/**
 *  This class is responsible for logging product events for the AI Writer analytics
 *  that are specific to the generation of text that gets added to a block or section in the RTE.
 *
 *  Events are logged according to the definition below:
 *
 *  #1 onLaunchButtonClick: When the user clicks on the launch button for AI text generation,
 *  log a user interaction as: trackInteract('click', 'ai-launch-button'
 *  eventObjectValue = 'highlighted' or 'cursor')
 *
 *  #2 onView: When the user sees the AI Text Generation modal, log a view event as:
 *  trackView('ai-launch-modal', eventObjectValue = 'highlighted' or 'cursor')
 *
 *  #3 onSelectOption: When the user selects an AI Text Generation option from the dropdown,
 *  log an event as: trackInteract('click', 'ai-modal-dropdown',
 *  eventObjectValue = <choice clicked>)
 *
 *  #4 onStopRequest: When the user cancels a request log an event as:
 *  trackInteract('click', 'ai-stop-request')
 *
 *  #5 onInsertText: When the user inserts the text into the editor, log an event as:
 *  trackInteract('click', 'ai-insert-text', response_id =  response_id)
 *
 *  #6 onViewError: When the user sees a error message log an event as: trackView('modal', 'ai-error-modal',
 *  Custom Parameters (Opt): ['object_value': object_value])
 *
 *  #7 onReachCharLimit: When the user reaches the character limit log an event as: trackView()
 *  'warning', 'ai-error-character-limit')
 */

private const val OBJECT = "texteditor"
/**
 * Every event shares these object_value and object_name values, so a change here moves all AI
 * writer events at once.
 */
private const val OBJECT_ACTION = "page-editor"
private const val OBJECT_NAME = "ai-writer"

class AiWriterProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {

    // User clicks on the launch button for AI text generation.
    fun onLaunchButtonClick(hasSelectedText: Boolean) {
        // The custom object_value (highlighted or cursor) is sent alongside the fixed object_value
        // argument.
        tracker.trackInteract(
            action = "click",
            eventObject = OBJECT,
            object_value = OBJECT_ACTION,
            object_name = OBJECT_NAME,
            event_name = "ai-launch-button",
            customParams = getLaunchEventAttributes(hasSelectedText)
        )
    }

    // User sees the AI Text Generation modal.
    fun onView(hasSelectedText: Boolean) {
        // Views take no eventObject, unlike interactions, so OBJECT is not sent here.
        tracker.trackView(
            event = "modal",
            object_value = OBJECT_ACTION,
            object_name = OBJECT_NAME,
            event_name = "ai-launch-modal",
            customParameters = getLaunchEventAttributes(hasSelectedText)
        )
    }

    /**
     * true gives "highlighted", false gives "cursor". Launch and view both use this, so their
     * values always match.
     */
    private fun getLaunchEventAttributes(hasSelectedText: Boolean) =
        mapOf("object_value" to if (hasSelectedText) "highlighted" else "cursor")


    // User selects an AI Text Generation option from the dropdown.
    fun onSelectOption(command: UserPromptCommand) {
        // Logs the enum constant name, e.g. "SHORTEN", not its numeric commandId.
        tracker.trackInteract(
            action = "click",
            eventObject = OBJECT,
            object_value = OBJECT_ACTION,
            object_name = OBJECT_NAME,
            event_name = "ai-modal-dropdown",
            customParams = mapOf("object_value" to command.name),
        )
    }

    // User cancels a request.
    fun onStopRequest() {
        // No custom parameters; a stop carries no command or response id.
        tracker.trackInteract(
            action = "click",
            eventObject = OBJECT,
            object_value = OBJECT_ACTION,
            object_name = OBJECT_NAME,
            event_name = "ai-stop-request"
        )
    }

    // User inserts the text into the editor.
    fun onInsertText(responseId: String) {
        // The id lets an insert be matched to the response that produced it.
        tracker.trackInteract(
            action = "click",
            eventObject = OBJECT,
            object_value = OBJECT_ACTION,
            object_name = OBJECT_NAME,
            event_name = "ai-insert-text",
            customParams = mapOf("response_id" to responseId)
        )
    }

    // User sees a error message.
    fun onViewError(errorMessage: String?) {
        // A null message sends an empty map rather than a null object_value.
        tracker.trackView(
            event = "modal",
            object_value = OBJECT_ACTION,
            object_name = OBJECT_NAME,
            event_name = "ai-error-modal",
            customParameters = errorMessage?.let { mapOf("object_value" to it) } ?: emptyMap()
        )
    }

    // User reached the character limit.
    fun onReachCharLimit() {
        // Logged as a warning view, not a modal, with no custom parameters.
        tracker.trackView(
            event = "warning",
            object_value = OBJECT_ACTION,
            object_name = OBJECT_NAME,
            event_name = "ai-error-character-limit"
        )
    }
}
