/*
 * Forwards product events to ProductEventTracker after unwrapping each typed tracker value to its
 * string. view records entering a page or screen, and interact records an action taken on an
 * object. Both always pass the area, page and object type. Mode, identifier and content type are
 * optional and are sent as null when left out.
 */
package com.lorroza.android.inventory.legacy.tracking

import com.lorroza.android.commerce.tracking.TrackerAction
import com.lorroza.android.commerce.tracking.TrackerContentType
import com.lorroza.android.commerce.tracking.TrackerMode
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier
import com.lorroza.android.commerce.tracking.TrackerObjectType
import com.lorroza.android.commerce.tracking.TrackerProductArea
import com.lorroza.android.commerce.tracking.TrackerProductPage
import com.lorroza.android.tracking.product.ProductEventTracker
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Both methods use JvmOverloads, so Java callers get overloads that drop optional parameters from
 * the right; to give a content type from Java, mode and identifier must also be passed.
 */
@Singleton
@Deprecated("Use ProductEventLogger")
class EventTracker @Inject constructor(
    private val tracker: ProductEventTracker
) {

    /**
     * Records a entry to a product-related event.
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
        // Optional values are unwrapped with ?., so an omitted mode reaches the tracker as null,
        // not as an empty string.
        tracker.trackView(
            productArea = productArea.value,
            productPage = productPage.value,
            objectType = objectType.value,
            contentType = contentType?.value,
            objectIdentifier = objectIdentifier?.value,
            mode = mode?.value
        )
    }

    /**
     * Records a user-interaction event.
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
        // Named arguments keep each value in its slot even though contentType is listed before
        // mode here.
        tracker.trackInteract(
            productArea = productArea.value,
            productPage = productPage.value,
            action = action.value,
            objectType = objectType.value,
            contentType = contentType?.value,
            objectIdentifier = objectIdentifier?.value,
            mode = mode?.value
        )
    }
}
