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
