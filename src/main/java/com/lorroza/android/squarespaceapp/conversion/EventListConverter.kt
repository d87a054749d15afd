/*
 * Turns stored event rows into list-item renderables, and builds the delete-confirmation dialog
 * and the empty-state placeholder for the event list. convertEvent takes its title from
 * getTitleForEvent and its date line from getEventTime. getEventTime wraps each TimeConverter call
 * in a Custom text piece. The injected TimeConverter is the only state the class holds. Click and
 * menu callbacks are set on the item after it is constructed, not passed to its constructor.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.Filter
import com.lorroza.android.squarespaceapp.db.event.EventItemEntity
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.ContentItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.EmptyRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.WorkflowState

import javax.inject.Inject

import org.apache.commons.lang.StringEscapeUtils

class EventListConverter @Inject constructor(
        private val timeConverter: TimeConverter
) {
    fun convertEvent(eventItem: EventItemEntity,
                     timeZone: String,
                     onClick: () -> Unit,
                     onMenuItemClick: (Int) -> Boolean): ContentItemRenderable {
        return ContentItemRenderable(
                id = eventItem.id,
                title = getTitleForEvent(eventItem),
                date = getEventTime(eventItem, timeZone),
                coverImageUrl = eventItem.imageUrl,
                path = eventItem.path,
                workflowState = checkNotNull(WorkflowState.fromStateName(eventItem.workflowState)),
                nextPageKey = eventItem.nextApiPageKey)
                .apply {
                    this.onClick = onClick
                    // A new lambda forwards the Int unchanged and returns the callback's Boolean
                    // result.
                    this.onMenuClick = { onMenuItemClick(it) }
                }
    }

    fun convertDeleteAlertRenderable(onConfirm: () -> Unit, onCancel: () -> Unit): AlertRenderable {
        return AlertRenderable.Horizontal(
                title = TextRenderable.StringRes(R.string.dialog_delete_event_title),
                message = TextRenderable.StringRes(R.string.dialog_delete_event_message),
                positiveButton = AlertRenderable.ButtonRenderable(TextRenderable.StringRes(R.string.dialog_button_delete)) { onConfirm() },
                negativeButton = AlertRenderable.ButtonRenderable(TextRenderable.StringRes(R.string.dialog_button_cancel)) { onCancel() }
        )
    }

    fun convertEmptyRenderable(isEmpty: Boolean, filter: Filter): EmptyRenderable {
        // Only PAST picks the past message, and every other filter value gets the upcoming one.
        val message = when (filter) {
            Filter.PAST -> R.string.event_list_empty_body_past
            else -> R.string.event_list_empty_body_upcoming
        }

        // The message is chosen even when isEmpty is false, because isEmpty only sets visibility.
        return EmptyRenderable(isVisible = isEmpty, description = message)
    }

    /**
     * A null, empty or whitespace-only title shows the default title string. Any other title is
     * HTML-unescaped, so "Tom &amp; Jerry" becomes "Tom & Jerry".
     */
    fun getTitleForEvent(eventItem: EventItemEntity): TextRenderable {
        // The blank check runs on the raw title, while it is still escaped, before unescaping.
        return eventItem.title
                ?.takeIf { it.isNotBlank() }
                ?.let { TextRenderable.Literal(StringEscapeUtils.unescapeHtml(it)) }
                ?: TextRenderable.StringRes(R.string.event_item_default_title)
    }

    private fun getEventTime(eventItem: EventItemEntity, timeZone: String): TextRenderable {
        // The format string gets three arguments in this order: start date, start time of day, end
        // time of day. A null from the converter becomes an empty string. No end date is passed,
        // so an event that ends on another day shows only its start date.
        return TextRenderable.StringRes(
                R.string.event_time_format,
                TextRenderable.Custom { timeConverter.dateFromUTC(eventItem.startTime, timeZone) ?: "" },
                TextRenderable.Custom { timeConverter.timeOfDayFromUTC(eventItem.startTime, timeZone) ?: "" },
                TextRenderable.Custom { timeConverter.timeOfDayFromUTC(eventItem.endTime, timeZone) ?: "" }
        )
    }
}
