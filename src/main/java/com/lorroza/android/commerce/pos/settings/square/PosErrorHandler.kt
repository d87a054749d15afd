/*
 * Turns each kind of POS failure into a user-facing alert and an analytics view event, so callers
 * only pick the handler that matches their failure. Most handlers pair one PosAlertPublisher alert
 * with trackError, and some alerts carry a callback that opens payment settings. Location search
 * errors are only tracked. An account disconnected from another site is not tracked; instead it
 * clears the stored Square account and selected location in the background. The handlers keep no
 * state.
 */
package com.lorroza.android.commerce.pos.settings.square

import com.lorroza.android.api.connectedaccounts.ConnectedAccountsCancelledException
import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import javax.inject.Inject

class PosErrorHandler @Inject constructor(
    private val posAlertPublisher: PosAlertPublisher,
    private val posRoutePublisher: PosRoutePublisher,
    private val schedulerProvider: SchedulerProvider,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker,
) {
    /**
     * The alert's action opens payment settings, and the failure is tracked as a Square
     * configuration error, the identifier most Square handlers share.
     */
    fun handleSdkAuthorizationFailedError() {
        posAlertPublisher.showGenericSquareErrorGoToSettingsAlert { posRoutePublisher.showPaymentSettings() }
        trackError(PosObjectIdentifier.ERROR_SQUARE_CONFIGURATION)
    }

    fun handleSquareDisconnectionError() {
        posAlertPublisher.showGenericSquareErrorAlert()
        trackError(PosObjectIdentifier.ERROR_SQUARE_CONFIGURATION)
    }

    fun handleSquareLocationSelectionError() {
        posAlertPublisher.showGenericSquareErrorAlert()
        trackError(PosObjectIdentifier.ERROR_SQUARE_CONFIGURATION)
    }

    fun handleNoConnectionError() {
        posAlertPublisher.showNoConnectionErrorAlert()
        trackError(PosObjectIdentifier.ERROR_OFFLINE)
    }

    /**
     * A ConnectedAccountsCancelledException is ignored entirely, with no alert and no event; any
     * other throwable gets the generic Square alert and a configuration error event.
     */
    fun handleSquareOAuthError(throwable: Throwable) {
        if (throwable !is ConnectedAccountsCancelledException) {
            posAlertPublisher.showGenericSquareErrorAlert()
            trackError(PosObjectIdentifier.ERROR_SQUARE_CONFIGURATION)
        }
    }

    fun handleConnectSquareGoToInventoryError() {
        posAlertPublisher.showGenericSquareErrorGoToInventoryAlert { posRoutePublisher.showPaymentSettings() }
        trackError(PosObjectIdentifier.ERROR_SQUARE_CONFIGURATION)
    }

    fun handleNoConnectedSquareAccountError() {
        posAlertPublisher.showNoConnectedSquareAccountAlert { posRoutePublisher.showPaymentSettings() }
        trackError(PosObjectIdentifier.ERROR_PAYMENT_SETTINGS_CONFIGURATION)
    }

    /**
     * The caller decides what turning test mode off does; this handler only hands that callback to
     * the alert.
     */
    fun handleSiteInTestModeCheckoutError(onTurnOffClicked: () -> Unit) {
        posAlertPublisher.showTestModeAlertForCheckout(onTurnOffClicked)
        trackError(PosObjectIdentifier.ERROR_TEST_MODE)
    }

    fun handleSiteInTestModeSettingsError(onTurnOffClicked: () -> Unit) {
        posAlertPublisher.showTestModeAlertForSquareSettings(onTurnOffClicked)
        trackError(PosObjectIdentifier.ERROR_TEST_MODE)
    }

    fun handleItemOutOfStockError() {
        posAlertPublisher.showItemOutOfStockSubmissionErrorAlert()
        trackError(PosObjectIdentifier.ERROR_CART_LINE_ITEM)
    }

    fun handleItemUnavailableError() {
        posAlertPublisher.showGenericSubmissionErrorAlert()
        trackError(PosObjectIdentifier.ERROR_DEFAULT)
    }

    /**
     * No alert is shown for a failed location search.
     */
    fun handleLocationSearchError() {
        trackError(PosObjectIdentifier.ERROR_LOCATION_SEARCH)
    }

    /**
     * The alert appears at once. The account is then disconnected on the io scheduler, and the
     * selected location is cleared only after that completes. onErrorComplete swallows failures
     * and the subscription is not kept, so callers get no result and cannot cancel.
     */
    fun handleSquareAccountDisconnectedFromOtherSiteError() {
        posAlertPublisher.showSquareDisconnectedAlert()
        settingsRepository.disconnectSquareAccount()
            .subscribeOn(schedulerProvider.io)
            .andThen(settingsRepository.clearSelectedLocation())
            .observeOn(schedulerProvider.main)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Every event shares product area, page and object type; only the identifier varies.
     */
    private fun trackError(identifier: TrackerObjectIdentifier) {
        eventTracker.view(
            productArea = ProductArea.POS,
            productPage = PosProductPage.ERROR,
            objectType = PosObjectType.ERROR,
            objectIdentifier = identifier
        )
    }
}
