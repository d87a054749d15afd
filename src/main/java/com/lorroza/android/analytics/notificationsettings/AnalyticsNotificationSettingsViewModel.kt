/*
 * Builds the rows for a notification settings screen and handles changes to the insights report
 * setting. getNotificationsSettings pulls the sites and turns each one into a row whose click
 * opens that site's push settings through the router, with the load logged as an operation.
 * analyticsInsightsReportNotificationSetting reads the stored insights report flag and wraps it in
 * a switch row; toggling the switch writes the new value through setInsightsReportEnabled and
 * records a product event. Subscriptions for these writes are kept in compositeDisposable, and
 * dispose cancels the ones still running.
 */
package com.lorroza.android.analytics.notificationsettings

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.extensions.logOperations
import com.lorroza.android.analytics.repository.NotificationSettingsRepository
import com.lorroza.android.analytics.repository.insightsReportEnabledSingle
import com.lorroza.android.analytics.repository.SitesRepository
import com.lorroza.android.analytics.repository.updateInsightsReportEnabled
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.router.AppRouter
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable
import com.lorroza.android.tracker.operational.OpEventLogger
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AnalyticsNotificationSettingsViewModel @Inject constructor(
        private val notificationSettingsConverter: NotificationSettingsConverter,
        private val sitesRepository: SitesRepository,
        private val notificationSettingsRepository: NotificationSettingsRepository,
        private val router: AppRouter,
        private val schedulerProvider: SchedulerProvider,
        private val productEventLogger: ProductEventLogger,
        private val opEventLogger: OpEventLogger) {

    /**
     * Holds only the update subscriptions started by setInsightsReportEnabled; the Singles
     * returned by the other methods are subscribed to and disposed of by their callers.
     */
    private val compositeDisposable = CompositeDisposable()

    fun getNotificationsSettings(): Single<List<NotificationSettingsRenderable>> {
        // Passed to the converter so it can open per-site settings without holding the router; it
        // gets the site's title and identifier.
        val startSingleSitePushSettings = { title: String, identifier: String ->
            router.startSingleSitePushSettingsActivity(title, identifier)
        }
        // No scheduler is applied here, unlike the insights read, so the threading depends on
        // pull() and on the subscriber.
        return sitesRepository.pull()
                .map { notificationSettingsConverter.convertNotifications(it.sites, startSingleSitePushSettings) }
                .logOperations(opEventLogger, "native", "notification-settings", "load")
    }

    fun analyticsInsightsReportNotificationSetting(): Single<NotificationSettingsRenderable> {
        // The doOnError only logs; the error still reaches the subscriber, and no fallback value
        // is given.
        return notificationSettingsRepository.insightsReportEnabledSingle()
                .subscribeOn(schedulerProvider.io)
                .doOnError { throwable -> LOG.error(throwable) { "Error looking up InsightsReportEnabled" } }
                .map {
                    NotificationSettingsRenderable.Switch(
                            TextRenderable.StringRes(R.string.pull_notification_settings_name),
                            it
                    ).apply {
                        // Gets the switch's new state, starts persisting it, then logs the toggle
                        // under TRAFFIC_SUMMARY; the write is not awaited, so the event is logged
                        // even if the update later fails.
                        onClick = { isEnabled: Boolean ->
                            setInsightsReportEnabled(isEnabled)
                            productEventLogger.notifications().onToggle(
                                    isEnabled,
                                    ObjectIdentifier.TRAFFIC_SUMMARY
                            )
                        }
                    }
                }
    }

    fun setInsightsReportEnabled(isEnabled: Boolean) {
        // Subscribes here instead of returning the stream: the work runs on io, the callbacks run
        // on main, and a failure is only logged as a warning, with no retry and no reset of the
        // switch.
        notificationSettingsRepository.updateInsightsReportEnabled(isEnabled)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                        { LOG.info { "Updated insights report notification preference." } },
                        { throwable -> LOG.warn(throwable) { "An error occurred when trying to update insights report notification preference." } }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Call this when the owner is torn down so that pending preference updates are cancelled.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

    companion object {
        private val LOG = Logger(AnalyticsNotificationSettingsViewModel::class)
    }
}
