/*
 * Shows and drives the Square payment settings screen, turning the stored Square settings into a
 * renderable and publishing it to the view through subjects. The converter receives two private
 * callbacks: one emits on startOAuthObservable, the other asks the route publisher to open Square
 * settings. After the view reports that OAuth has started, the view model refreshes POS settings
 * and reads the first cached Square and POS settings together. handleSettings then chooses to do
 * nothing, report an error, prompt about test mode or authorize. Every subscription is added to
 * the view model, and authorization progress is pushed on progressObservable.
 */
package com.lorroza.android.commerce.pos.settings.payment

import com.lorroza.android.commerce.pos.common.ProgressRenderable
import com.lorroza.android.commerce.pos.common.ProgressRenderableConverter
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsEntity
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commerce.pos.settings.square.SquareAuthorizationHelper
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsWithLocations
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * View model for payment settings.
 */
@HiltViewModel
class PaymentSettingsViewModel @Inject constructor(
        private val settingsRepository: SettingsRepository,
        private val schedulerProvider: SchedulerProvider,
        private val paymentSettingsConverter: PaymentSettingsConverter,
        private val posRoutePublisher: PosRoutePublisher,
        private val posErrorHandler: PosErrorHandler,
        private val eventTracker: EventTracker,
        private val squareAuthorizationHelper: SquareAuthorizationHelper,
        private val progressRenderableConverter: ProgressRenderableConverter,
        private val networkConnector: NetworkConnector) : RxViewModel() {

    /**
     * A BehaviorSubject, so a view that subscribes after start() still gets the latest converted
     * settings.
     */
    val squareSettingsObservable = BehaviorSubject.create<PaymentSettingsRenderable>()
    /**
     * A PublishSubject, so a later subscriber does not get a Unit emitted before it subscribed.
     */
    val startOAuthObservable = PublishSubject.create<Unit>()
    /**
     * Carries the test mode and authorization progress states, and ends with Gone once an
     * authorization stream finishes or fails.
     */
    val progressObservable = PublishSubject.create<ProgressRenderable>()

    /**
     * Conversion runs on the io scheduler and delivery on main. An error is only logged and ends
     * this subscription, so no later settings changes reach the view after it.
     */
    fun start() = initialize {
        settingsRepository.observeSquareSettings()
                .map { squareSettings ->
                    paymentSettingsConverter.convert(
                            settings = squareSettings,
                            launchOauth = this::onConnectClicked,
                            launchSquareSettings = this::launchSquareSettings)
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({ renderable ->
                    LOG.debug("Square Settings connected: ${renderable.squareAccountSubtitle}")
                    squareSettingsObservable.onNext(renderable)
                }, { e -> LOG.error("Error subscribing to POS settings", e) })
                .addTo(this)
    }

    fun onNavigateUpPressed() {
        posRoutePublisher.navigateUp()
    }

    fun refreshPosSettings() {
        settingsRepository.refreshPosSettings()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    LOG.debug("Successfully refreshed settings")
                }, { e ->
                    LOG.error("Error refreshing POS settings.", e)
                    // A refresh failure reaches the user only when the device is offline. Any
                    // other failure is only logged.
                    if (networkConnector.isNotConnected()) {
                        posErrorHandler.handleNoConnectionError()
                    }
                })
                .addTo(this)
    }

    /**
     * Passed to the converter as launchSquareSettings, so it runs from the renderable and not from
     * the view directly.
     */
    private fun launchSquareSettings() {
        posRoutePublisher.showSquareSettings()
    }

    private fun onConnectClicked() {
        // Emits only to current subscribers of startOAuthObservable, so nothing is queued if no
        // view is listening.
        startOAuthObservable.onNext(Unit)
    }

    /**
     * Tracking INITIATE sits outside the subscription, so it fires at once, whatever the refresh
     * outcome.
     */
    fun onOAuthInitiated() {
        settingsRepository.refreshPosSettings()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                        { observeCachedPosAndSquareSettings() },
                        { e ->
                            LOG.error("OAuth error refreshing POS settings.", e)
                            // Offline, the cached settings are not read. Online, a failed refresh
                            // still falls through to the cached values.
                            if (networkConnector.isNotConnected()) {
                                posErrorHandler.handleNoConnectionError()
                            } else {
                                observeCachedPosAndSquareSettings()
                            }
                        })
                .addTo(this)

        trackConnectAccount(PosObjectIdentifier.INITIATE)
    }

    private fun observeCachedPosAndSquareSettings() {
        // firstOrError takes only the first value of each stream. If either stream completes
        // without a value, or any step fails, the user gets the Square disconnection error.
        Singles.zip(
                settingsRepository.observeSquareSettings().firstOrError(),
                settingsRepository.observePosSettings().firstOrError())
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({ (squareSettings, posSettings) ->
                    handleSettings(squareSettings, posSettings)
                    LOG.debug("OAuth completed")
                }, { e ->
                    LOG.error("Error observing POS and Square settings", e)
                    posErrorHandler.handleSquareDisconnectionError()
                })
                .addTo(this)
    }

    /**
     * The branches are checked in order and only the first match runs. For example, a connected
     * account with two locations and test mode on selects a location and shows the test mode
     * prompt, but does not authorize until the user turns test mode off. A connected account with
     * zero locations only reports the disconnected-from-other-site error.
     */
    fun handleSettings(squareSettings: SquareSettingsWithLocations,
                       posSettings: PosSettingsEntity) {
        val isConnected = squareSettings.settingsEntity.isConnected
        val locations = squareSettings.locations

        if (!isConnected) {
            LOG.verbose("Square account not connected: skipping startup authorization")
        } else if (locations.isEmpty()) {
            posErrorHandler.handleSquareAccountDisconnectedFromOtherSiteError()
            LOG.verbose("Square account connected, but no locations: disconnecting Square account")
        } else if (posSettings.testModeOn) {
            LOG.verbose("Site is in test mode and Square account connected")
            // No subscribeOn or observeOn is applied here, so this runs on whatever scheduler the
            // helper's stream uses.
            squareAuthorizationHelper.selectLocation(squareSettings)
                    .subscribe({ LOG.debug("Selected square location") }, { e -> LOG.error("Error selecting square location", e) })
                    .addTo(this)
            // The lambda runs only if the handler invokes it, for example when the user chooses to
            // turn test mode off.
            posErrorHandler.handleSiteInTestModeSettingsError { turnOffTestMode(squareSettings) }
        } else {
            performAuthorization(squareSettings)
        }
    }

    /**
     * Saving false comes first, and authorization begins only after the save completes. If the
     * save fails, authorization is skipped and the user still sees the SDK authorization failure.
     * Progress goes from test mode to authorization, and doFinally sends Gone on success or error.
     * Unlike performAuthorization, success here records no SUCCESS tracking event.
     */
    private fun turnOffTestMode(settings: SquareSettingsWithLocations) {
        settingsRepository.saveTestModeSetting(false)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnSubscribe { progressObservable.onNext(progressRenderableConverter.getTestModeProgressRenderable()) }
                .doOnComplete { progressObservable.onNext(progressRenderableConverter.getAuthorizationProgressRenderable()) }
                .andThen(squareAuthorizationHelper.attemptAuthorization(settings))
                .doFinally { progressObservable.onNext(ProgressRenderable.Gone) }
                .subscribe({
                    LOG.debug("Reader SDK successfully authorized")
                }, { e ->
                    posErrorHandler.handleSdkAuthorizationFailedError()
                    LOG.error("Error in Deauth/Auth Stream", e)
                })
                .addTo(this)
    }

    /**
     * No schedulers are applied, so threading depends on the helper's stream. The progress
     * indicator appears on subscribe, and doFinally clears it whatever the outcome.
     */
    private fun performAuthorization(settings: SquareSettingsWithLocations) {
        squareAuthorizationHelper.attemptAuthorization(settings)
                .doOnSubscribe { progressObservable.onNext(progressRenderableConverter.getAuthorizationProgressRenderable()) }
                .doFinally { progressObservable.onNext(ProgressRenderable.Gone) }
                .subscribe({
                    LOG.debug("Reader SDK successfully authorized")
                    // This is the only place that records the SUCCESS connect event.
                    trackConnectAccount(PosObjectIdentifier.SUCCESS)
                }, { e ->
                    posErrorHandler.handleSdkAuthorizationFailedError()
                    LOG.error("Error in Deauth/Auth Stream", e)
                })
                .addTo(this)
    }

    /**
     * Every connect event shares the same area, page, action and object type, and only the
     * identifier changes (INITIATE or SUCCESS).
     */
    private fun trackConnectAccount(identifier: TrackerObjectIdentifier) {
        eventTracker.interact(
                productArea = ProductArea.POS,
                productPage = PosProductPage.SETTINGS_PAYMENT,
                action = PosAction.CONNECT,
                objectType = PosObjectType.ACCOUNT,
                objectIdentifier = identifier)
    }

    companion object {
        /**
         * One shared logger tagged with this class, used by every log call above.
         */
        private val LOG = Logger(PaymentSettingsViewModel::class)
    }
}
