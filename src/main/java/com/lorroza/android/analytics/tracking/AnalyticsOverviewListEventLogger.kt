/*
 * Reports activity on the analytics overview list to the product event tracker: one screen view
 * and two date-picker interactions. Every event is tagged with the analytics product area and page
 * and the overview content type. Only the object identifier and the mode vary, and they come from
 * the caller's time period and option. The class keeps no state of its own, so its methods can be
 * called in any order.
 */
package com.lorroza.android.analytics.tracking

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.tracking.ProductEvents.ProductPage
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class AnalyticsOverviewListEventLogger @Inject
constructor(private val tracker: ProductEventTracker, private val timeHelper: TimeHelper) {

    fun onView() {
        tracker.trackView(
            objectType = ProductEvents.ObjectType.SCREEN,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.ANALYTICS,
            contentType = ContentType.OVERVIEW.value,
            objectIdentifier = ObjectIdentifier.OVERVIEW.value
        )
    }

    // The identifier is the period's label, and the mode is whatever
    // TimeHelper.getTimeOptionForAnalytic derives from the period and option, so a date change
    // carries both.
    fun onDateChange(timePeriod: TimePeriod, timeOption: Int) {
        tracker.trackInteract(
            action = ProductEvents.Action.MODIFY,
            objectType = ProductEvents.ObjectType.DATE_PICKER,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.ANALYTICS,
            contentType = ContentType.OVERVIEW.value,
            objectIdentifier = timePeriod.label,
            mode = timeHelper.getTimeOptionForAnalytic(timePeriod, timeOption)
        )
    }

    // Unlike onDateChange, a tab switch sends no mode, only the label of the chosen period.
    fun onDatePickerTabSelected(timePeriod: TimePeriod) {
        tracker.trackInteract(
            action = ProductEvents.Action.CHANGE,
            objectType = ProductEvents.ObjectType.METRICS_TAB,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.ANALYTICS,
            contentType = ContentType.OVERVIEW.value,
            objectIdentifier = timePeriod.label
        )
    }
}
