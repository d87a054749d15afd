/*
 * Reports the get-started sheet shown over the home screen, with objectId "home" and attributionId
 * "get-started" in both calls.
 */
package com.lorroza.android.tracking.product

import javax.inject.Inject

class GetStartedBottomSheetProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker) {

    fun onView() {
        tracker.trackView(
            objectId = "home",
            objectType = "screen",
            attributionId = "get-started")
    }

    /**
     * The tapped content type is passed as objectValue.
     */
    fun onClick(contentType: String) {
        tracker.trackInteract(
            action = "tap",
            clicked = "menu-item",
            objectId = "home",
            attributionId = "get-started",
            objectValue = contentType)
    }
}
