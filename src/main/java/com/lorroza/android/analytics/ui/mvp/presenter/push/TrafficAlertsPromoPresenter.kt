/*
 * Presents the traffic-alert promotion screen. Activation marks the promo as seen in the push
 * settings repository and only logs the outcome, while attaching a view logs a view event.
 * Enabling notifications calls registerAllSitesForPush with the stored site identifier and then
 * asks the router for notification permission. The screen is closed right away only when that
 * request returns false. Declining logs an event and closes the screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.push.TrafficAlertsPromoView
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class TrafficAlertsPromoPresenter @Inject constructor(private val router: Router,
                                                      private val pushSettingsRepositoryRelay: PushSettingsRepositoryRelay,
                                                      private val userStore: UserStore,
                                                      private val eventLogger: ProductEventLogger,
                                                      private val pushSettingsCompositeRepository: PushSettingsCompositeRepository) :
        BasePresenter<TrafficAlertsPromoView>() {

    override fun activate() {
        super.activate()

        // Success and failure are only logged. The view is not told either way.
        this.addDisposable(
                pushSettingsCompositeRepository
                        .setTrafficSpikePushPromoAsSeen()
                        .subscribe(
                                {
                                    LOG.info("Successfully updated the KEY_SHOW_TRAFFIC_SPIKE_PUSH_PROMO to false")
                                },
                                {
                                    exception ->
                                    LOG.error(exception.localizedMessage, exception)
                                }
                        )
        )
    }

    fun onEnableNotificationsButtonClicked() {
        eventLogger.trafficAlertPromo().onEnableTapped()
        // The !! throws if the user store has no site identifier, and this happens before any
        // permission request.
        pushSettingsRepositoryRelay.registerAllSitesForPush(userStore.siteIdentifier!!)
        // When the request returns true, the screen is not closed here.
        if (!router.requestPushNotificationsPermission()) {
            router.closeScreen()
        }
    }

    fun onNotNowButtonClicked() {
        eventLogger.trafficAlertPromo().onNotNotTapped()
        router.closeScreen()
    }

    /**
     * The view event is logged after super.setView, once each time a view is attached.
     */
    override fun setView(view: TrafficAlertsPromoView) {
        super.setView(view)
        eventLogger.trafficAlertPromo().onView()
    }

    companion object {
        private val LOG = Logger(TrafficAlertsPromoPresenter::class)
    }
}
