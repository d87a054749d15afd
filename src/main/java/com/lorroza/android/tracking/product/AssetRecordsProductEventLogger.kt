/*
 * Reports asset picker events through ProductEventTracker, using "asset-picker" as both objectId
 * and attributionId in each call.
 */
package com.lorroza.android.tracking.product

import javax.inject.Inject

class AssetRecordsProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker) {

    fun onView() {
        tracker.trackView(
            objectId = "asset-picker",
            attributionId = "asset-picker",
            objectType = "asset",
            customEventAttrs = mapOf("object_value" to "product-composer"))
    }


    fun onSelect(imageCount: Int) {
        tracker.trackInteract(
            action = "upload",
            clicked = "asset",
            objectId = "asset-picker",
            attributionId = "asset-picker",
            customEventAttrs = mapOf("num_assets" to imageCount.toString()))
    }

    fun onDismiss(identifier: String) {
        tracker.trackInteract(
            action = "exit",
            clicked = "asset-picker",
            objectId = "asset-picker",
            attributionId = "asset-picker",
            objectIdentifier = identifier)
    }
}
