package com.lorroza.android.squarespaceapp.tracking

import com.lorroza.android.tracker.trackers.UiTracker

/**
 * The loggers of this package name a view by its category, type and section: the category is the
 * object type, the type the product area and the section the product page. content is the content
 * type, and an access shortcut is sent as mode.
 */
internal fun UiTracker.trackView(
    eventCategory: String,
    eventType: String,
    section: String,
    content: String? = null,
    accessShortcut: String? = null
) = trackView(
    objectType = eventCategory,
    productArea = eventType,
    productPage = section,
    contentType = content,
    mode = accessShortcut
)

/**
 * An interaction named by category (the action), type (the object type), section (the product
 * area) and the object it relates to (the product page); an object instance other than the user,
 * such as "system", becomes the actor.
 */
internal fun UiTracker.trackInteract(
    eventCategory: String,
    eventType: String,
    section: String,
    relativeObject: String,
    objectIdentifier: String? = null,
    content: String? = null,
    mode: String? = null,
    objectInstance: String? = null
) = if (objectInstance != null) {
    trackInteract(
        actor = objectInstance,
        action = eventCategory,
        objectType = eventType,
        productArea = section,
        productPage = relativeObject,
        contentType = content,
        objectIdentifier = objectIdentifier,
        mode = mode
    )
} else {
    trackInteract(
        action = eventCategory,
        objectType = eventType,
        productArea = section,
        productPage = relativeObject,
        contentType = content,
        objectIdentifier = objectIdentifier,
        mode = mode
    )
}

/**
 * A view of the given kind (the object type).
 */
internal fun UiTracker.trackView(
    view: String,
    productArea: String,
    productPage: String,
    objectIdentifier: String? = null
) = trackView(
    objectType = view,
    productArea = productArea,
    productPage = productPage,
    objectIdentifier = objectIdentifier
)

/**
 * An interaction with the given interactable (the object type); objectTypeDetail, such as the
 * template item type, is sent as the content type.
 */
internal fun UiTracker.trackInteract(
    action: String,
    interactable: String,
    productArea: String,
    productPage: String,
    objectIdentifier: String? = null,
    objectTypeDetail: String? = null
) = trackInteract(
    action = action,
    objectType = interactable,
    productArea = productArea,
    productPage = productPage,
    contentType = objectTypeDetail,
    objectIdentifier = objectIdentifier
)
