package com.lorroza.android.squarespaceapp.marketing

import com.lorroza.android.tracking.product.ProductEventTracker
import javax.inject.Inject

class MarketingMessageTracker @Inject constructor(
    private val tracker: ProductEventTracker,
) {
    /**
     * Track when a modal is viewed.
     *
     * @param objectIdentifier A string that uniquely identifies the modal and its contents.
     */
    fun onView(objectIdentifier: String) {
        // All three events share context, objectOperation and objectType. Only action and the
        // identifiers tell them apart, so keep these literals in step across methods.
        tracker.trackView(
            productArea = "modal",
            productPage = "in-app-message",
            objectType = "modal",
            objectIdentifier = objectIdentifier,
        )
    }

    /**
     * Track when a user dismisses a modal
     *
     * @param objectIdentifier A string that uniquely identifies the modal and its contents.
     */
    fun onDismiss(objectIdentifier: String) {
        tracker.trackInteract(
            action = "dismiss",
            productArea = "modal",
            productPage = "in-app-message",
            objectType = "modal",
            objectIdentifier = objectIdentifier,
        )
    }

    /**
     * Track when a user taps the main CTA on a modal
     *
     * @param objectIdentifier A string that uniquely identifies the modal and its contents.
     * @param objectValue A string that identifies the modal's CTA.
     */
    fun onCtaClick(objectIdentifier: String, objectValue: String) {
        // The CTA identifier is sent as the extra property "object_value", not as a named
        // parameter.
        tracker.trackInteract(
            action = "tap",
            productArea = "modal",
            productPage = "in-app-message",
            objectType = "modal",
            objectIdentifier = objectIdentifier,
            eventSpecificAttributes = mapOf("object_value" to objectValue),
        )
    }
}
