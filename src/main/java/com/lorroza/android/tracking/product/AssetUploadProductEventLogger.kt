/*
 * Reports the stages of an asset upload through ProductEventTracker. Most calls share objectId
 * "asset-uploader" and attributionId "asset-uploader-modal", and the caller's custom attributes
 * are passed through unchanged. Interactions vary mainly in action and clicked, so success and
 * failure both use action "upload" and differ only in clicked ("asset" or "error").
 */
package com.lorroza.android.tracking.product

import javax.inject.Inject

class AssetUploadProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker) {

    fun onSuccess(customEventAttrs: Map<String, String>) =
        tracker.trackInteract(
            action = "upload",
            clicked = "asset",
            objectId = "asset-uploader",
            attributionId = "asset-uploader-modal",
            customEventAttrs = customEventAttrs)

    fun onError(customEventAttrs: Map<String, String>) =
        tracker.trackInteract(
            action = "upload",
            clicked = "error",
            objectId = "asset-uploader",
            attributionId = "asset-uploader-modal",
            customEventAttrs = customEventAttrs)

    /**
     * Unlike the other upload events, this one is attributed to "error-alert" rather than to the
     * modal.
     */
    fun onViewError(customEventAttrs: Map<String, String>) =
        tracker.trackInteract(
            action = "upload",
            clicked = "error-alert",
            objectId = "asset-uploader",
            attributionId = "error-alert",
            customEventAttrs = customEventAttrs)

    fun onCancel(identifier: String, customEventAttrs: Map<String, String>) =
        tracker.trackInteract(
            action = "cancel",
            clicked = "asset",
            objectId = "asset-uploader",
            attributionId = "asset-uploader-modal",
            objectIdentifier = identifier,
            customEventAttrs = customEventAttrs)

    fun onRetry(customEventAttrs: Map<String, String>) =
        tracker.trackInteract(
            action = "retry",
            clicked = "asset",
            objectId = "asset-uploader",
            attributionId = "asset-uploader-modal",
            customEventAttrs = customEventAttrs)

    /**
     * Sends no custom attributes, only the fixed identifying fields.
     */
    fun onAddMore() =
        tracker.trackInteract(
            action = "tap",
            clicked = "add-more",
            objectId = "asset-uploader",
            attributionId = "asset-uploader-modal")

    /**
     * Attribution here is "asset-uploader", not the modal, and objectIdentifier is always the
     * fixed "import-confirmation-done".
     */
    fun onDone(customEventAttrs: Map<String, String>) =
        tracker.trackInteract(
            action = "exit",
            clicked = "asset-uploader",
            objectId = "asset-uploader",
            attributionId = "asset-uploader",
            objectIdentifier = "import-confirmation-done",
            customEventAttrs = customEventAttrs)

    /**
     * Logs a view attributed to "alert-modal" and builds its two custom attributes from the
     * arguments.
     */
    fun onConfimationPrompt(displayName: String, objectValue: String) {
        tracker.trackView(
            objectId = "asset-uploader",
            objectType = "asset-uploader",
            attributionId = "alert-modal",
            customEventAttrs = mapOf("object_display_name" to displayName,
                "object_value" to objectValue))
    }

    fun onReceivedReferrerStatus(referrer:String){
        // This is the one event in this class that uses "app" for objectId and attributionId
        // instead of the uploader ids, with the referrer as objectIdentifier.
        tracker.trackInteract(action = "receive",clicked = "referrer-status",objectId = "app",attributionId = "app", objectIdentifier = referrer )
    }
}
