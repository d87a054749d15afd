/*
 * Sends deprecated-style analytics events to the injected Tracker. Each public method becomes a
 * call to logWithArray, which builds one Event through createEvent and passes it straight to
 * tracker.track. The event name comes from the caller or from LegacyEventName.Type, and each pair
 * becomes one event attribute.
 */
package com.lorroza.android.tracking

import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.model.Event
import javax.inject.Inject
import javax.inject.Singleton

@Deprecated("Use ProductEventTracker and OpEventTracker instead.")
@Singleton
class LegacyEventLogger @Inject constructor(
    private val tracker: Tracker
) {

    fun view(screenName: String) {
        log(LegacyEventName.Type.VIEW, LegacyEventName.Type.VIEW to screenName)
    }

    fun click(screenName: String?, viewName: String) {
        if (viewName.isEmpty())
            throw IllegalArgumentException("View Name for tracking clicks cannot be empty.")
        // Null or blank parts are dropped before joining, so ("home", "editButton") gives
        // "home_editButton" and (null, "editButton") gives just "editButton".
        val encodedClick = listOf(screenName, viewName).filterNot { it.isNullOrBlank() }.joinToString("_")
        log(LegacyEventName.Type.INTERACT, "interaction" to "click", "view" to encodedClick)
    }

    fun logout() = log(LegacyEventName.Type.LOGOUT)

    /**
     * @see createEvent
     */
    fun log(eventName: String, vararg params: Pair<String, Any?>) = logWithArray(eventName, params)

    /**
     * A null map is logged as an event without attributes.
     *
     * @see createEvent
     */
    fun log(eventName: String, data: Map<String, Any?>?) {
        // A null map and an empty map both produce an event with a name and no attributes.
        val paramsArray = data?.toList() ?: listOf()
        logWithArray(eventName, paramsArray.toTypedArray())
    }

    fun logWithArray(eventName: String, params: Array<out Pair<String, Any?>>) {
        val event = createEvent(eventName, params)
        tracker.track(event)
    }

    private fun createEvent(name: String, params: Array<out Pair<String, Any?>>): Event {
        val builder = Event.Builder().name(name)
        // Attributes are added in the order the pairs are given.
        for ((first, second) in params)
            builder.addEventAttribute(first, second)
        return builder.build()
    }

}
