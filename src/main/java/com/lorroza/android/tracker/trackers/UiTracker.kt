package com.lorroza.android.tracker.trackers

import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.schemas.MobileAppUISchema

private const val DEFAULT_ACTOR = "user"

private const val VIEW_ACTION = "view"

/**
 * Tracks UI view and interaction events.
 */
class UiTracker(private val tracker: Tracker) {
    /**
     * Track a view event.
     *
     * @param objectType the type of the object viewed
     * @param productArea the product area
     * @param productPage a summary of the page that the user performed the interaction on
     * @param contentType The type of content built or viewed
     * @param objectIdentifier The identifier of the object. E.g. if a user is building blog posts, then the post title is the identifier
     * @param mode The name of the builder that a user is using to build the content. E.g. “newsletter”
     * @param objectId The ID of the object built (awarded by the server)
     */
    fun trackView(objectType: String, productArea: String, productPage: String, contentType: String? = null, objectIdentifier: String? = null, mode: String? = null, objectId: String? = null) {
        // View names end with productPage, not objectType. For example, trackView("blog", "pages",
        // "editor") gives "user_view_pages_editor".
        val eventName = "${DEFAULT_ACTOR}_" +
                "${VIEW_ACTION}_" +
                "${productArea}_" +
                "$productPage"
        // Every argument is a String passed by position, so reordering track's parameters would
        // swap fields without any compile error.
        track(eventName, DEFAULT_ACTOR, VIEW_ACTION, productArea, objectType, productPage, contentType, objectIdentifier, mode, objectId)
    }

    /**
     * Track an interaction event.
     *
     * @param actor user or system
     * @param action the type of action the actor performed
     * @param objectType the type of the object interacted with
     * @param productArea the product area
     * @param productPage a summary of the page that the user performed the interaction on
     * @param contentType The type of content built or viewed
     * @param objectIdentifier The identifier of the object. E.g. if a user is building blog posts, then the post title is the identifier
     * @param mode The name of the builder that a user is using to build the content. E.g. “newsletter”
     * @param objectId The ID of the object built (awarded by the server)
     */
    fun trackInteract(actor: String = DEFAULT_ACTOR, action: String, objectType: String, productArea: String, productPage: String, contentType: String? = null, objectIdentifier: String? = null, mode: String? = null, objectId: String? = null) {
        // Interaction names end with objectType instead. For example, actor "user", action "tap",
        // area "pages" and type "button" give "user_tap_pages_button".
        val eventName = "${actor}_" +
                "${action}_" +
                "${productArea}_" +
                "$objectType"
        track(eventName, actor, action, productArea, objectType, productPage, contentType, objectIdentifier, mode, objectId)
    }

    internal fun track(
            eventName: String,
            actor: String,
            action: String,
            productArea: String,
            objectType: String,
            productPage: String,
            contentType: String?,
            objectIdentifier: String?,
            mode: String?,
            objectId: String?) {
        // Optional fields go into the map even when null, and productPage is always present.
        tracker.track(MobileAppUISchema, actor, action, objectType, eventName, productArea,
                mapOf("product_page" to productPage,
                        "content_type" to contentType,
                        "object_identifier" to objectIdentifier,
                        "mode" to mode,
                        "object_id" to objectId))
    }
}
