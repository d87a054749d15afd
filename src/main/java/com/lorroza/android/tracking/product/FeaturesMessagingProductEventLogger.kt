/*
 * Reports events for the messaging inbox through ProductEventTracker, with "inbox" as both
 * objectId and attributionId. Tapping and hiding a message both use clicked "card" and differ only
 * in action.
 */
package com.lorroza.android.tracking.product

import javax.inject.Inject

class FeaturesMessagingProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker) {

    fun onInboxView() {
        tracker.trackView(
            objectId = "inbox",
            objectType = "screen",
            attributionId = "inbox"
        )
    }

    /**
     * The message's identifier is passed as objectIdentifier so each card's events can be told
     * apart.
     */
    fun onMessagePressed(objectIdentifier:String){
        tracker.trackInteract(
            action = "tap",
            clicked = "card",
            objectId = "inbox",
            attributionId = "inbox",
            objectIdentifier = objectIdentifier
        )
    }

    fun onMessageHidden(objectIdentifier:String){
        tracker.trackInteract(
            action = "hide",
            clicked = "card",
            objectId = "inbox",
            attributionId = "inbox",
            objectIdentifier = objectIdentifier
        )
    }
}
