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

    /**
     * Track a view event, named by page: [pageRole] is the object type, [pageCategory] the product
     * area and [pageLabel] the product page.
     */
    fun trackView(pageRole: String, pageCategory: String, pageLabel: String) =
            trackView(objectType = pageRole, productArea = pageCategory, productPage = pageLabel)

    /**
     * Track a view event, named by event: [eventCategory] is the object type, [section] the product
     * area, [eventType] the product page, [content] the content type and [accessShortcut] the mode.
     */
    fun trackView(eventCategory: String, eventType: String, section: String, content: String? = null, accessShortcut: String? = null) =
            trackView(objectType = eventCategory, productArea = section, productPage = eventType, contentType = content, mode = accessShortcut)

    /**
     * Track a view event of the [view] object type.
     */
    fun trackView(view: String, productArea: String, productPage: String, objectIdentifier: String? = null) =
            trackView(objectType = view, productArea = productArea, productPage = productPage, objectIdentifier = objectIdentifier)

    /**
     * Track an interaction event, named by click: [clickCategory] is the action, [clickLabel] the
     * object type, [pageCategory] the product area, [pageLabel] the product page, [clickValue] the
     * content type, [clickObjectIdentifier] the object identifier and [recordType] the mode.
     */
    fun trackInteract(clickCategory: String, clickLabel: String, pageCategory: String, pageLabel: String, clickValue: String? = null, clickObjectIdentifier: String? = null, recordType: String? = null) =
            trackInteract(action = clickCategory, objectType = clickLabel, productArea = pageCategory, productPage = pageLabel, contentType = clickValue, objectIdentifier = clickObjectIdentifier, mode = recordType)

    /**
     * Track an interaction event, named by event: [eventCategory] is the action, [eventType] the
     * object type, [section] the product area, [relativeObject] the product page, [content] the
     * content type and [objectInstance], when given, the actor in place of the user.
     */
    fun trackInteract(eventCategory: String, eventType: String, section: String, relativeObject: String, content: String? = null, objectInstance: String? = null, objectIdentifier: String? = null, mode: String? = null) =
            trackInteract(actor = objectInstance ?: DEFAULT_ACTOR, action = eventCategory, objectType = eventType, productArea = section, productPage = relativeObject, contentType = content, objectIdentifier = objectIdentifier, mode = mode)

    /**
     * Track an interaction event with the [interactable] object type; [objectTypeDetail] is the
     * content type.
     */
    fun trackInteract(action: String, interactable: String, productArea: String, productPage: String, objectIdentifier: String? = null, objectTypeDetail: String? = null) =
            trackInteract(action = action, objectType = interactable, productArea = productArea, productPage = productPage, contentType = objectTypeDetail, objectIdentifier = objectIdentifier)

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
