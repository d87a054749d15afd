/*
 * Records taps on analytics overview cards and reorders of them. Both are logged as card
 * interactions on the overview page with no content type, and the card's identifier value names
 * the card.
 */
package com.lorroza.android.analytics.tracking

import com.lorroza.android.analytics.tracking.ProductEvents.ProductPage
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class CardEventLogger @Inject constructor(private val tracker: ProductEventTracker) {

    fun onCardClick(cardName: ObjectIdentifier) {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.CARD,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.OVERVIEW,
            contentType = null,
            objectIdentifier = cardName.value
        )
    }

    /**
     * The mode carries the card's new position as decimal text, so an endPosition of 3 is sent as
     * "3". No range check is made here.
     */
    fun onReorderCards(cardName: ObjectIdentifier, endPosition: Int) {
        tracker.trackInteract(
            action = ProductEvents.Action.REORDER,
            objectType = ProductEvents.ObjectType.CARD,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.OVERVIEW,
            contentType = null,
            objectIdentifier = cardName.value,
            mode = endPosition.toString()
        )
    }
}
