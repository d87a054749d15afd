/*
 * Drives the onboarding step where a merchant links a Square account, turning stored settings into
 * navigation, alerts and UI events. start publishes the progress indicator and subscribes to the
 * combined cached Square and POS settings. The latest values decide whether the account counts as
 * connected, whether test mode must be turned off, or whether an error is shown. Pressing connect
 * either moves on to location choice or asks the view to begin OAuth through startOAuthObservable,
 * and a flag set at that moment lets the settings subscription report a failed connection once.
 * refreshPosSettings reloads settings and falls back to the cached stream on non-network failures.
 */
package com.lorroza.android.commerce.pos.onboarding.connect

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.onboarding.CancelableOnboardingStep
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicator
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicatorFactory
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressStep
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsRenderable
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

@HiltViewModel
class ConnectToSquareViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val posRoutePublisher: PosRoutePublisher,
    private val stringResolver: StringResolver,
    private val eventTracker: EventTracker,
    private val posAlertPublisher: PosAlertPublisher,
    private val onboardingProgressIndicatorFactory: OnboardingProgressIndicatorFactory,
    private val networkConnector: NetworkConnector,
    private val posErrorHandler: PosErrorHandler
) : RxViewModel(), CancelableOnboardingStep {

    companion object {
        private val LOG = Logger(ConnectToSquareViewModel::class)
    }

    /**
     * Set only when the user asks to start OAuth, so a later not-connected settings pair raises
     * the connect error once; it is then cleared, so repeated emissions stay silent.
     */
    private var isConnectActionTaken = false
    /**
     * Becomes true once a settings pair shows a connected account with at least one location;
     * nothing in this class sets it back to false, so later connect presses go straight to
     * location choice.
     */
    private var isConnected = false

    /**
     * Held apart from the view model's disposables so a repeated call can cancel the previous
     * settings subscription before opening a new one.
     */
    private var cachedSettingsDisposable: Disposable? = null

    /**
     * BehaviorSubjects replay their latest value, so a view that subscribes after an emission
     * still receives the current account renderable, OAuth request or progress indicator.
     */
    val squareSettingsObservable = BehaviorSubject.create<PaymentSettingsRenderable>()
    val startOAuthObservable = BehaviorSubject.create<Unit>()
    val onboardingProgressIndicatorObservable: Subject<OnboardingProgressIndicator> = BehaviorSubject.create()

    fun start() {
        // The work runs through RxViewModel's initialize, with tracking and the progress step
        // published before the settings subscription starts.
        initialize {
            trackViewConnectToSquare()
            onboardingProgressIndicatorObservable.onNext(
                    onboardingProgressIndicatorFactory.createProgressIndicator(OnboardingProgressStep.STEP_CONNECT_TO_SQUARE)
            )

            observeCachedPosAndSquareSettings()
        }
    }

    override fun onCancelPressed() {
        posAlertPublisher.showConfirmOnboardingCancelSetupAlert {
            onExitConfirmed()
        }
    }

    fun onConnectToSquarePressed() {
        if (isConnected) {
            posRoutePublisher.closeConnectToSquare()
            posRoutePublisher.showChooseLocation()
        } else {
            // The flag is set before emitting so the settings update that arrives after OAuth can
            // tell a failed attempt from an account never connected.
            isConnectActionTaken = true
            startOAuthObservable.onNext(Unit)
        }
    }

    fun refreshPosSettings() {
        settingsRepository.refreshPosSettings()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    LOG.debug("Refreshed POS settings")
                }, { e ->
                    if (networkConnector.isNotConnected()) {
                        posErrorHandler.handleNoConnectionError()
                    } else {
                        LOG.error("Failed to refresh POS settings.", e)
                        observeCachedPosAndSquareSettings()
                    }

                })
                .addTo(this)
    }

    private fun observeCachedPosAndSquareSettings() {
        // combineLatest pairs the latest value of each stream, so a new value on either stream
        // is handled at once. distinctUntilChanged then drops a pair equal to the previous
        // one.
        cachedSettingsDisposable?.dispose()
        // Nothing reaches the handler until each stream has emitted at least once; Pair equality
        // compares both members, so a pair is dropped only when both values are unchanged.
        Observables.combineLatest(settingsRepository.observeSquareSettings(), settingsRepository.observePosSettings())
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .distinctUntilChanged()
                .subscribe({ pair ->
                    val locations = pair.first

                    val posSettings = pair.second

                    // Test mode is checked first, so a site in test mode gets the turn-off prompt
                    // even when its account is connected.
                    if (posSettings.testModeOn) {
                        posErrorHandler.handleSiteInTestModeSettingsError {
                            turnOffTestMode()
                        }
                    } else if (locations.settingsEntity.isConnected && !locations.locations.isEmpty()) {
                        isConnected = true
                        emitAccountStatus()
                    } else {
                        // For example, a not-connected pair after a connect press shows the error
                        // and clears the flag; a second such pair shows nothing until connect is
                        // pressed again.
                        if (isConnectActionTaken) {
                            isConnectActionTaken = false
                            posErrorHandler.handleConnectSquareGoToInventoryError()
                        }
                    }
                }, { e ->
                    LOG.error("Error subscribing to POS settings", e)
                    // An error ends this subscription, so no further settings updates are handled
                    // unless observeCachedPosAndSquareSettings runs again.
                    posErrorHandler.handleConnectSquareGoToInventoryError()
                })
                .also { cachedSettingsDisposable = it }
                .addTo(this)
    }

    private fun emitAccountStatus() {
        val renderable = PaymentSettingsRenderable(
                isLoading = false,
                squareAccountTitle = stringResolver.getString(R.string.square_settings_title),
                squareAccountSubtitle = stringResolver.getString(R.string.square_settings_connected)
        )

        // Tapping the connected account emits on startOAuthObservable without setting
        // isConnectActionTaken, so a failed reconnect started from here raises no connect error.
        renderable.onAccountClicked = ({
            startOAuthObservable.onNext(Unit)
        })

        squareSettingsObservable.onNext(renderable)
    }

    internal fun turnOffTestMode() {
        settingsRepository.saveTestModeSetting(false)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    LOG.debug("Test mode turned off")
                }, { e ->
                    LOG.error("Error turning off Test mode", e)
                    // A failed save shows the same test-mode alert with this method as its retry
                    // action, so the user can retry for as long as the save keeps failing.
                    posErrorHandler.handleSiteInTestModeSettingsError {
                        turnOffTestMode()
                    }
                })
                .addTo(this)
    }

    private fun onExitConfirmed() {
        // The connect screen is closed before inventory is shown, and this runs only after the
        // user confirms the alert opened by onCancelPressed.
        posRoutePublisher.closeConnectToSquare()
        posRoutePublisher.showInventory()

        trackConfirmCancelConnectToSquare()
    }

    private fun trackViewConnectToSquare() {
        eventTracker.view(
                productArea = ProductArea.POS,
                productPage = PosProductPage.ONBOARDING,
                objectType = PosObjectType.SCREEN,
                objectIdentifier = PosObjectIdentifier.SQUARE_ACCOUNT
        )
    }

    /**
     * Logged only on a confirmed exit, not when the cancel alert is merely opened.
     */
    private fun trackConfirmCancelConnectToSquare() {
        eventTracker.interact(
                productArea = ProductArea.POS,
                productPage = PosProductPage.ONBOARDING,
                action = PosAction.CONFIRM_CANCEL,
                objectType = PosObjectType.ONBOARDING,
                objectIdentifier = PosObjectIdentifier.SQUARE_ACCOUNT
        )
    }
}
