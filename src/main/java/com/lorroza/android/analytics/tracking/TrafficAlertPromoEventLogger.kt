package com.lorroza.android.analytics.tracking

import com.lorroza.android.analytics.tracking.ProductEvents.ProductPage
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

/**
 * Each event logs a tap on the traffic-alert object on the interstitial page, with no content
 * type. Only the identifier can vary.
 */
class TrafficAlertPromoEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {

    fun onView() {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.TRAFFIC_ALERT,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.TRAFFIC_ALERT_INTERSTITIAL,
            contentType = null,
            objectIdentifier = ObjectIdentifier.ENABLE.value
        )
    }

    fun onEnableTapped() {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.TRAFFIC_ALERT,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.TRAFFIC_ALERT_INTERSTITIAL,
            contentType = null,
            objectIdentifier = ObjectIdentifier.ENABLE.value
        )
    }

    /**
     * The decline action, recorded with the "not_now" identifier.
     */
    fun onNotNotTapped() {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.TRAFFIC_ALERT,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.TRAFFIC_ALERT_INTERSTITIAL,
            contentType = null,
            objectIdentifier = ObjectIdentifier.NOT_NOW.value
        )
    }
}
