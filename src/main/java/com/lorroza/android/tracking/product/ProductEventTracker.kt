package com.lorroza.android.tracking.product

import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.schemas.MobileAppUISchema

private const val DEFAULT_ACTOR = "user"
private const val VIEW_ACTION = "view"

class ProductEventTracker(
    private val tracker: Tracker,
    private val gleapTracker: GleapTracker
) {

    fun trackView(
        objectType: String,
        productArea: String,
        productPage: String,
        contentType: String? = null,
        objectIdentifier: String? = null,
        mode: String? = null,
        objectId: String? = null,
        eventSpecificAttributes: Map<String, Any> = emptyMap()
    ) {
        // View events always use the actor "user", and the name ends with the page. For example,
        // area "account" and page "account" give "user_view_account_account".
        track(
            eventName = "user_${VIEW_ACTION}_${productArea}_${productPage}",
            actor = DEFAULT_ACTOR,
            action = VIEW_ACTION,
            productArea = productArea,
            objectType = objectType,
            productPage = productPage,
            contentType = contentType,
            objectIdentifier = objectIdentifier,
            mode = mode,
            objectId = objectId,
            eventSpecificAttributes = eventSpecificAttributes
        )
    }

    fun trackInteract(
        actor: String = DEFAULT_ACTOR,
        action: String,
        objectType: String,
        productArea: String,
        productPage: String,
        contentType: String? = null,
        objectIdentifier: String? = null,
        mode: String? = null,
        objectId: String? = null,
        eventSpecificAttributes: Map<String, Any> = emptyMap()
    ) {
        // Unlike trackView, the name ends with objectType, not productPage. For example, actor
        // "user", action "tap", area "account" and type "item" give "user_tap_account_item".
        track(
            eventName = "${actor}_${action}_${productArea}_${objectType}",
            actor = actor,
            action = action,
            productArea = productArea,
            objectType = objectType,
            productPage = productPage,
            contentType = contentType,
            objectIdentifier = objectIdentifier,
            mode = mode,
            objectId = objectId,
            eventSpecificAttributes = eventSpecificAttributes
        )
    }

    /**
     * View by section, object type and object: the section is the product area, and the screen (or
     * else the object) is the product page.
     */
    fun trackView(
        objectTypeIdentifier: String,
        objectIdentifier: String,
        sectionIdentifier: String,
        screenIdentifier: String? = null,
        contentTypeA: String? = null
    ) = trackView(
        objectType = objectTypeIdentifier,
        productArea = sectionIdentifier,
        productPage = screenIdentifier ?: objectIdentifier,
        contentType = contentTypeA,
        objectIdentifier = objectIdentifier
    )

    /**
     * Interaction by mode (the action), object type, section (the product area) and screen (the
     * product page); a source other than the user becomes the actor.
     */
    fun trackInteract(
        modeIdentifier: String,
        objectTypeIdentifier: String,
        sectionIdentifier: String,
        screenIdentifier: String,
        objectIdentifier: String? = null,
        modeStyleIdentifier: String? = null,
        contentTypeA: String? = null,
        sourceIdentifier: String? = null
    ) = trackInteract(
        actor = sourceIdentifier ?: DEFAULT_ACTOR,
        action = modeIdentifier,
        objectType = objectTypeIdentifier,
        productArea = sectionIdentifier,
        productPage = screenIdentifier,
        contentType = contentTypeA,
        objectIdentifier = objectIdentifier,
        mode = modeStyleIdentifier
    )

    /**
     * View of an object attributed to a feature: the attribution is the product area and the object
     * the product page.
     */
    fun trackView(
        objectId: String,
        attributionId: String,
        objectType: String,
        customEventAttrs: Map<String, String> = emptyMap()
    ) = trackView(
        objectType = objectType,
        productArea = attributionId,
        productPage = objectId,
        objectId = objectId,
        eventSpecificAttributes = customEventAttrs
    )

    /**
     * Interaction with what was clicked (the object type) in an object attributed to a feature;
     * objectValue and objectDetail are sent as object_value and object_detail.
     */
    fun trackInteract(
        action: String,
        clicked: String,
        objectId: String,
        attributionId: String,
        objectIdentifier: String? = null,
        objectValue: String? = null,
        objectDetail: String? = null,
        customEventAttrs: Map<String, String> = emptyMap()
    ) = trackInteract(
        action = action,
        objectType = clicked,
        productArea = attributionId,
        productPage = objectId,
        objectIdentifier = objectIdentifier,
        objectId = objectId,
        eventSpecificAttributes = buildMap {
            putAll(customEventAttrs)
            objectValue?.let { put("object_value", it) }
            objectDetail?.let { put("object_detail", it) }
        }
    )

    /**
     * View within an object category (the product area) of an object (the product page); the
     * subcategory is sent as mode and extra as object_id.
     */
    fun trackView(
        objectType: String,
        objectCategory: String,
        objectIdentifier: String,
        subCategoryIdentifier: String? = null,
        contentType: String? = null,
        extra: String? = null
    ) = trackView(
        objectType = objectType,
        productArea = objectCategory,
        productPage = objectIdentifier,
        contentType = contentType,
        objectIdentifier = objectIdentifier,
        mode = subCategoryIdentifier,
        objectId = extra
    )

    /**
     * Interaction of an action type within an object category; the subcategory is sent as mode,
     * the primary identifier as object_id and contentSubType as content_sub_type.
     */
    fun trackInteract(
        actionType: String,
        objectType: String,
        objectCategory: String,
        objectIdentifier: String,
        subCategoryIdentifier: String? = null,
        primaryIdentifier: String? = null,
        contentType: String? = null,
        contentSubType: String? = null,
        extraProperties: Map<String, Any> = emptyMap()
    ) = trackInteract(
        action = actionType,
        objectType = objectType,
        productArea = objectCategory,
        productPage = objectIdentifier,
        contentType = contentType,
        objectIdentifier = objectIdentifier,
        mode = subCategoryIdentifier,
        objectId = primaryIdentifier,
        eventSpecificAttributes = buildMap {
            putAll(extraProperties)
            contentSubType?.let { put("content_sub_type", it) }
        }
    )

    /**
     * View of an object named by [event] (the object type) in [object_value] (the product area)
     * and [object_name] (the product page); [event_name] is the object identifier.
     */
    @Suppress("FunctionParameterNaming")
    fun trackView(
        event: String,
        object_value: String,
        object_name: String,
        event_name: String,
        customParameters: Map<String, Any> = emptyMap()
    ) = trackView(
        objectType = event,
        productArea = object_value,
        productPage = object_name,
        objectIdentifier = event_name,
        eventSpecificAttributes = customParameters
    )

    /**
     * Interaction with [eventObject] (the object type) in [object_value] (the product area) and
     * [object_name] (the product page); [event_name] is the object identifier.
     */
    @Suppress("FunctionParameterNaming")
    fun trackInteract(
        action: String,
        eventObject: String,
        object_value: String,
        object_name: String,
        event_name: String,
        customParams: Map<String, Any> = emptyMap()
    ) = trackInteract(
        action = action,
        objectType = eventObject,
        productArea = object_value,
        productPage = object_name,
        objectIdentifier = event_name,
        eventSpecificAttributes = customParams
    )

    private fun track(
        eventName: String,
        actor: String,
        action: String,
        productArea: String,
        objectType: String,
        productPage: String,
        contentType: String?,
        objectIdentifier: String?,
        mode: String?,
        objectId: String?,
        eventSpecificAttributes: Map<String, Any> = emptyMap()
    ) {
        // Absent optional values are still put as keys with null values. putAll runs last, so an
        // eventSpecificAttributes entry named "mode", "object_id" or another fixed key replaces
        // the fixed value.
        val attributes = buildMap {
            put("product_page", productPage)
            put("content_type", contentType)
            put("object_identifier", objectIdentifier)
            put("mode", mode)
            put("object_id", objectId)
            putAll(eventSpecificAttributes)
        }
        tracker.track(
            MobileAppUISchema,
            actor,
            action,
            objectType,
            eventName,
            productArea,
            attributes
        )
        // Both trackers get the same name and map. If tracker.track throws, this call never runs.
        gleapTracker.trackEvent(eventName, actor, action, productArea, objectType, attributes)
    }
}
