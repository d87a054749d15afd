/*
 * Reports asset uploader screen events through ProductEventTracker, with "asset-uploader" as both
 * objectId and attributionId in each call. The caller's custom attribute map is passed through
 * unchanged, and each method returns whatever the tracker call returns.
 */
package com.lorroza.android.tracking.product

import javax.inject.Inject

class AssetPickerProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker) {

    fun onView(customEventAttrs: Map<String, String>) =
        tracker.trackView(
            objectId = "asset-uploader",
            attributionId = "asset-uploader",
            objectType = "screen",
            customEventAttrs = customEventAttrs)

    fun onImport(customEventAttrs: Map<String, String>) =
        tracker.trackInteract(
            action = "import",
            clicked = "asset",
            objectId = "asset-uploader",
            attributionId = "asset-uploader",
            customEventAttrs = customEventAttrs)

    /**
     * The caller's identifier becomes objectIdentifier, which separates one way of leaving from
     * another.
     */
    fun onDismiss(identifier: String, customEventAttrs: Map<String, String>) =
        tracker.trackInteract(
            action = "exit",
            clicked = "asset-uploader",
            objectId = "asset-uploader",
            attributionId = "asset-uploader",
            objectIdentifier = identifier,
            customEventAttrs = customEventAttrs)
}
