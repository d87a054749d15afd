/*
 * Reports inbox activity to UiTracker: one screen view, plus two card interactions that differ
 * only in their category. Both interactions use "inbox" as section and relative object.
 */
package com.lorroza.android.squarespaceapp.tracking

import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class FeaturesMessagingProductEventLogger @Inject constructor(
    private val uiTracker: UiTracker
) {

    fun onInboxView() {
        val inbox = "inbox"
        uiTracker.trackView(
            eventCategory = "screen",
            eventType = inbox,
            section = inbox
        )
    }

    @Suppress("ktlint")
    fun onMessagePressed(objectIdentifier: String) {
        val inbox = "inbox"
        uiTracker.trackInteract(
            eventCategory = "tap",
            eventType = "card",
            section = inbox,
            relativeObject = inbox,
            objectIdentifier = objectIdentifier
        )
    }

    @Suppress("ktlint")
    fun onMessageHidden(objectIdentifier: String) {
        val inbox = "inbox"
        uiTracker.trackInteract(
            eventCategory = "hide",
            eventType = "card",
            section = inbox,
            relativeObject = inbox,
            objectIdentifier = objectIdentifier
        )
    }
}
