/*
 * Reports activity on the traffic-alert interstitial page: a screen view and taps on its two
 * buttons, all under the analytics area. The class holds no state beyond its tracker, so its
 * methods can be called in any order.
 */
package com.lorroza.android.analytics.tracking

import com.lorroza.android.analytics.tracking.ProductEvents.ProductPage
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

/**
 * Logs the view of the interstitial page and each tap on its traffic-alert buttons, with no content
 * type. Only the identifier of a tap can vary.
 */
class TrafficAlertPromoEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {

    /**
     * The view uses the traffic-alert identifier, and the taps below use enable and not-now, so
     * the three events are told apart by action and identifier.
     */
    fun onView() {
        tracker.trackView(
            objectType = ProductEvents.ObjectType.SCREEN,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.TRAFFIC_ALERT_INTERSTITIAL,
            contentType = null,
            objectIdentifier = ObjectIdentifier.TRAFFIC_ALERT.value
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
     * Logs the not-now button tap. It matches onEnableTapped except for the identifier it sends.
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
