package com.lorroza.android.commerce.tracking

import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Each typed argument is unwrapped to its value before being forwarded to ProductEventTracker.
 */
@Singleton
@Deprecated(message = "Use ProductEventLogger")
class EventTracker @Inject constructor(
    private val tracker: ProductEventTracker
) {

    /**
     * Tracks a view.
     *
     * @param productArea        the area of the product.
     * @param productPage   the page of the product.
     * @param objectType    the type of object being viewed.
     * @param mode          the tracking mode.
     * @param objectIdentifier id associated with object type. Type specific.
     * @param contentType   the content type.
     */
    @JvmOverloads
    fun view(
        productArea: TrackerProductArea,
        productPage: TrackerProductPage,
        objectType: TrackerObjectType,
        mode: TrackerMode? = null,
        objectIdentifier: TrackerObjectIdentifier? = null,
        contentType: TrackerContentType? = null
    ) {
        // Named arguments keep the mapping right even though the order differs from this method's
        // parameters. Optional arguments left out are forwarded as null, and objectIdentifier
        // becomes objectId.
        tracker.trackView(
            objectType = objectType.value,
            productArea = productArea.value,
            productPage = productPage.value,
            contentType = contentType?.value,
            objectId = objectIdentifier?.value,
            mode = mode?.value
        )
    }

    /**
     * Tracks an interaction.
     *
     * @param productArea        the area of the product.
     * @param productPage   the page of the product.
     * @param action        the type of interaction.
     * @param objectType    the type of object being interacted with.
     * @param mode          the tracking mode.
     * @param objectIdentifier id associated with object type. Type specific.
     * @param contentType   the content type.
     */
    @JvmOverloads
    fun interact(
        productArea: TrackerProductArea,
        productPage: TrackerProductPage,
        action: TrackerAction,
        objectType: TrackerObjectType,
        mode: TrackerMode? = null,
        objectIdentifier: TrackerObjectIdentifier? = null,
        contentType: TrackerContentType? = null
    ) {
        // Same mapping as view, with the action value added.
        tracker.trackInteract(
            action = action.value,
            objectType = objectType.value,
            productArea = productArea.value,
            productPage = productPage.value,
            contentType = contentType?.value,
            objectId = objectIdentifier?.value,
            mode = mode?.value
        )
    }
}
