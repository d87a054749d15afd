/*
 * Sends tracking events for an analytics detail screen, each tagged with the analytics area and
 * page and with the ContentType value the caller passes, so one instance serves every detail
 * screen. Views and help taps use the details identifier, refreshes use the identifier the caller
 * passes, and date events use the period label. The traffic-alert tap differs from the rest: it
 * sends no content type and names the traffic-overview page instead.
 */
package com.lorroza.android.analytics.tracking

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.tracking.ProductEvents.ProductPage
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class DetailsEventLogger @Inject
constructor(private val tracker: ProductEventTracker, private val timeHelper: TimeHelper) {

    fun onView(contentType: ContentType) {
        tracker.trackView(
            objectType = ProductEvents.ObjectType.SCREEN,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.ANALYTICS,
            contentType = contentType.value,
            objectIdentifier = ObjectIdentifier.DETAILS.value
        )
    }

    // The identifier comes from the caller rather than the fixed details value, so a refresh can
    // name any ObjectIdentifier entry.
    fun onRefresh(contentType: ContentType, identifier: ObjectIdentifier) {
        tracker.trackInteract(
            action = ProductEvents.Action.REFRESH,
            objectType = ProductEvents.ObjectType.CONTENT,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.ANALYTICS,
            contentType = contentType.value,
            objectIdentifier = identifier.value
        )
    }

    fun onDatePickerTabSelected(contentType: ContentType, timePeriod: TimePeriod) {
        tracker.trackInteract(
            action = ProductEvents.Action.CHANGE,
            objectType = ProductEvents.ObjectType.METRICS_TAB,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.ANALYTICS,
            contentType = contentType.value,
            objectIdentifier = timePeriod.label
        )
    }

    // Uses the same tagging as onDatePickerTabSelected, plus a mode that TimeHelper derives from
    // the period and option.
    fun onDateChange(contentType: ContentType, timePeriod: TimePeriod, timeOption: Int) {
        tracker.trackInteract(
            action = ProductEvents.Action.MODIFY,
            objectType = ProductEvents.ObjectType.DATE_PICKER,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.ANALYTICS,
            contentType = contentType.value,
            objectIdentifier = timePeriod.label,
            mode = timeHelper.getTimeOptionForAnalytic(timePeriod, timeOption)
        )
    }

    fun onHelp(contentType: ContentType) {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.HELP,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.ANALYTICS,
            contentType = contentType.value,
            objectIdentifier = ObjectIdentifier.DETAILS.value
        )
    }

    // Needs no ContentType: the event always names the traffic-overview page and the
    // traffic-anomaly identifier, with a null content type.
    fun onTrafficAlertClicked() {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.TRAFFIC_ALERT,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.TRAFFIC_OVERVIEW,
            contentType = null,
            objectIdentifier = ObjectIdentifier.TRAFFIC_ANOMALY.value
        )
    }
}
