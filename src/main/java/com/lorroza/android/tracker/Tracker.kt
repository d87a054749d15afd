package com.lorroza.android.tracker

import com.lorroza.android.tracker.model.Event
import com.lorroza.android.tracker.model.Schema

/**
 * The default v2 eventName joins actor, action and objectType with underscores: actor "site",
 * action "publish" and a null objectType give "site_publish_null".
 */
interface Tracker {
    /**
     * Its trackerAppLabel is the default productArea for v2 events.
     */
    val trackerApplicationInfo: TrackerApplicationInfo

    /**
     * Track an event to the tracking platform.
     *
     * @param event The [Event] object representing the event to be sent to the tracker service.
     *
     * @see Event
     *
     */
    @Deprecated(message = "Use track(eventSchema, ...) to track v2 pipeline events.")
    fun track(event: Event)

    /**
     * Track v2 pipeline events to the tracking platform.
     *
     * @param eventSchema - The [Schema] object that should be associated with this event.
     */
    fun track(
        eventSchema: Schema,
        actor: String,
        action: String,
        objectType: String?,
        eventName: String = "${actor}_${action}_${objectType}",
        productArea: String = trackerApplicationInfo.trackerAppLabel,
        eventSpecificAttributes: Map<String, Any?>? = null
    )

    /**
     * Empties events held by the store queue.
     */
    fun clearExistingEvents()

}
