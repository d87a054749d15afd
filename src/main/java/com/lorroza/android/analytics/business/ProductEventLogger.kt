/*
 * Collects seven tracking loggers through constructor injection and exposes each one through a
 * plain accessor, so a caller can reach any of them from this one object. Nothing is created or
 * logged here; the loggers are held for this object's lifetime.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.tracking.AnalyticsOverviewListEventLogger
import com.lorroza.android.analytics.tracking.CardEventLogger
import com.lorroza.android.analytics.tracking.DetailItemEventLogger
import com.lorroza.android.analytics.tracking.DetailsEventLogger
import com.lorroza.android.analytics.tracking.FilterProductsEventLogger
import com.lorroza.android.analytics.tracking.NotificationProductEventLogger
import com.lorroza.android.analytics.tracking.TrafficAlertPromoEventLogger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Groups the analytics loggers behind one injected singleton so callers need a single dependency.
 */
@Singleton
class ProductEventLogger @Inject constructor(
    private val cardLogger: CardEventLogger,
    private val detailItemLogger: DetailItemEventLogger,
    private val detailsLogger: DetailsEventLogger,
    private val filterProductsLogger: FilterProductsEventLogger,
    private val notificationLogger: NotificationProductEventLogger,
    private val overviewListLogger: AnalyticsOverviewListEventLogger,
    private val trafficAlertPromoLogger: TrafficAlertPromoEventLogger
) {
    /**
     * Each accessor returns the instance injected at construction, so repeated calls give the same
     * logger, and the return type is inferred from the field.
     */
    fun card() = cardLogger

    fun detailItem() = detailItemLogger

    fun details() = detailsLogger

    fun filterProducts() = filterProductsLogger

    fun notifications() = notificationLogger

    fun overviewList() = overviewListLogger

    fun trafficAlertPromo() = trafficAlertPromoLogger
}
