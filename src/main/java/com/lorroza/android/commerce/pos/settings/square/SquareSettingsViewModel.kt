/*
 * Drives the Square settings screen by exposing Rx subjects that the view observes for the
 * settings renderable, the locations dialog, progress state and card-reader launches. start()
 * refreshes POS settings and then rebuilds the settings renderable from the latest Square and POS
 * settings. Clicks on the card reader or a location first check test mode; when it is on, they go
 * through posErrorHandler, turn test mode off and re-authorize before continuing. Choosing a
 * location, or disconnecting the account, runs a chain of repository and AuthorizationManager
 * calls that switch between the io and main schedulers. Progress and tracking events are emitted
 * along the way.
 */
package com.lorroza.android.commerce.pos.settings.square

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.checkout.AuthorizationManager
import com.lorroza.android.commerce.pos.checkout.SquareSdkAuthorizationResult
import com.lorroza.android.commerce.pos.common.ProgressRenderable
import com.lorroza.android.commerce.pos.common.ProgressRenderableConverter
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.Unit

/**
 * Square Settings ViewModel
 *
 * @property settingsRepository Site settings repository
 * @property schedulerProvider Scheduler provider
 * @property converter Renderable converter for Square settings
 * @property authorizationManager Authorization manager
 * @property posRoutePublisher POS navigation publisher
 * @property posErrorHandler POS error handler
 * @property eventTracker Event Tracker
 * @property posAlertPublisher Alert Publisher
 * @property squareAuthorizationHelper Square Authorization Helper
 * @property progressRenderableConverter Converter for progress renderables
 */
@HiltViewModel
class SquareSettingsViewModel @Inject constructor(
  private val settingsRepository: SettingsRepository,
  private val schedulerProvider: SchedulerProvider,
  private val converter: SquareSettingsConverter,
  private val authorizationManager: AuthorizationManager,
  private val posRoutePublisher: PosRoutePublisher,
  private val posErrorHandler: PosErrorHandler,
  private val eventTracker: EventTracker,
  private val posAlertPublisher: PosAlertPublisher,
  private val squareAuthorizationHelper: SquareAuthorizationHelper,
  private val progressRenderableConverter: ProgressRenderableConverter
) : RxViewModel() {

  /**
   * Square renderable Observable
   */
  val squareSettingsObservable: BehaviorSubject<SquareSettingsRenderable> = BehaviorSubject.create()

  /**
   * Launch location dialog Observable
   */
  val locationDialogObservable: PublishSubject<SquareLocationsRenderable> = PublishSubject.create()

  /**
   * Progress renderable Observable
   */
  val progressObservable: PublishSubject<ProgressRenderable> = PublishSubject.create()

  /**
   * Launch Card Reader Settings Observable
   */
  val startReaderSettingsObservable: PublishSubject<Unit> = PublishSubject.create()

  /**
   * Start method
   */
  fun start() {
    initialize {
      /* refresh the settings */
      settingsRepository
          .refreshPosSettings()
          .subscribeOn(schedulerProvider.io)
          .observeOn(schedulerProvider.main)
          .subscribe({
            // A failed refresh is only logged, and the combined stream below is subscribed either
            // way.
            LOG.debug("Successfully refreshed settings")
          }, { error ->
            LOG.error("Error refreshing POS settings. Will use cached values.", error)
          })
          .addTo(this)

      // combineLatest emits nothing until both sources have emitted once, then emits again on
      // every later emission from either. The click lambdas capture posSettings.testModeOn from
      // that emission, so a renderable keeps the test-mode value it was built with until the next
      // emission replaces it. Because an error ends an Rx subscription, no renderables follow the
      // first error.
      Observables.combineLatest(settingsRepository.observeSquareSettings(), settingsRepository.observePosSettings())
          .map { (locations, posSettings) ->
            converter.convert(
                locations,
                { onCardReaderClicked(posSettings.testModeOn, locations) },
                { onLocationClicked(posSettings.testModeOn, locations) })
          }
          .subscribeOn(schedulerProvider.io)
          .observeOn(schedulerProvider.main)
          .subscribe({ renderable ->
            squareSettingsObservable.onNext(renderable)
          }, { error ->
            LOG.error("Error refreshing POS settings. Will use cached values.", error)
          })
          .addTo(this)
    }
  }

  /**
   * Handle navigate back
   */
  fun onNavigateUpPressed() {
    posRoutePublisher.navigateUp()
  }

  /**
   * Turn test mode off
   */
  fun turnOffTestMode(onTurnOff: () -> Unit) {
    // Only turns test mode off; unlike turnOffTestModeAndAuthorize, it shows no progress and does
    // no authorization.
    settingsRepository
        .saveTestModeSetting(false)
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.main)
        .subscribe({
          LOG.info("Test mode disabled")
          // Runs on the main scheduler and only after the save completes; on error onTurnOff is
          // never called.
          onTurnOff()
        }, {
          LOG.error("Error disabling test mode", it)
        })
        .addTo(this)
  }

  /**
   * Handle if test mode on before card reader clicked
   */
  fun onCardReaderClicked(testModeOn: Boolean, squareSettingsWithLocations: SquareSettingsWithLocations) {
    // testModeOn is the value captured when the renderable was built, not a fresh read of the
    // settings.
    if (testModeOn) {
      // The follow-up is passed to posErrorHandler as a lambda, so the reader opens only if the
      // handler runs it and re-authorization then succeeds.
      posErrorHandler.handleSiteInTestModeSettingsError {
        turnOffTestModeAndAuthorize(squareSettingsWithLocations) {
          launchCardReader()
        }
      }
    } else {
      launchCardReader()
    }
  }

  /**
   * Handle if test mode on before location clicked
   */
  fun onLocationClicked(testModeOn: Boolean, squareSettingsWithLocations: SquareSettingsWithLocations) {
    // Same gate as onCardReaderClicked, but it ends in the locations dialog.
    if (testModeOn) {
      posErrorHandler.handleSiteInTestModeSettingsError {
        turnOffTestModeAndAuthorize(squareSettingsWithLocations) {
          showLocationDialog(squareSettingsWithLocations)
        }
      }
    } else {
      showLocationDialog(squareSettingsWithLocations)
    }
  }

  /**
   * Turn off test mode and re-authorize
   */
  fun turnOffTestModeAndAuthorize(squareSettingsWithLocations: SquareSettingsWithLocations, onAuthSuccess: () -> Unit) {
    // Emits test-mode progress on subscribe and authorization progress once the save completes,
    // then runs attemptAuthorization. If the save fails, authorization is skipped. A failure in
    // either step reaches the same handleSdkAuthorizationFailedError.
    settingsRepository.saveTestModeSetting(false)
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.main)
        .doOnSubscribe {
          progressObservable.onNext(progressRenderableConverter.getTestModeProgressRenderable())
        }
        .doOnComplete {
          progressObservable.onNext(progressRenderableConverter.getAuthorizationProgressRenderable())
        }
        .andThen(squareAuthorizationHelper.attemptAuthorization(squareSettingsWithLocations))
        .doFinally {
          // doFinally runs once, after the subscriber's callback on success or error, or on
          // disposal. Progress is therefore cleared after onAuthSuccess has already run.
          progressObservable.onNext(ProgressRenderable.Gone)
        }
        .subscribe({
          onAuthSuccess.invoke()
          LOG.debug("Reader SDK successfully authorized")
        }, { throwable ->
          posErrorHandler.handleSdkAuthorizationFailedError()
          LOG.error("Error in Deauth/Auth Stream", throwable)
        })
        .addTo(this)
  }

  /**
   * Display the locations dialog
   */
  internal fun showLocationDialog(squareSettingsWithLocations: SquareSettingsWithLocations) {
    // The renderable carries a callback that gets the chosen location id and starts
    // re-authorization for it. A PublishSubject drops the event if the view is not subscribed at
    // that moment.
    locationDialogObservable.onNext(
        converter.getSquareLocationsRenderable(squareSettingsWithLocations) { locationId: String ->
          authorizeSquareLocation(locationId)
        }
    )
  }

  /**
   * Re-authorize the Reader SDK against the given location and select it
   */
  fun authorizeSquareLocation(id: String) {
    // Steps run in order: deauthorize on main with progress shown, fetch an auth code for id on
    // io, authorize with it on main, then select a location on io. The first failure skips every
    // later step but does not undo those already done, such as the deauthorization.
    authorizationManager.deauthorize()
        .subscribeOn(schedulerProvider.main)
        .doOnSubscribe {
          progressObservable.onNext(progressRenderableConverter.getAuthorizationProgressRenderable())
        }
        .observeOn(schedulerProvider.io)
        .andThen(settingsRepository.getAuthorizationCode(id))
        .observeOn(schedulerProvider.main)
        .flatMap { response -> authorizationManager.authorize(response.authCode) }
        .observeOn(schedulerProvider.io)
        .flatMapCompletable { result: SquareSdkAuthorizationResult.Success ->
          settingsRepository.selectLocation(result.locationId)
        }
        .observeOn(schedulerProvider.main)
        .doFinally {
          // Clears progress after success, error or disposal.
          progressObservable.onNext(ProgressRenderable.Gone)
        }
        .subscribe({
          // Logs the requested id, while the location actually stored is result.locationId
          // returned by authorize.
          LOG.debug("Reader SDK successfully authorized with locationId: $id")
        }, { throwable ->
          posErrorHandler.handleSquareLocationSelectionError()
          LOG.error("Error in Deauth/Auth Stream", throwable)
        })
        .addTo(this)
  }

  /**
   * Launch the card reader settings screen
   */
  internal fun launchCardReader() {
    // The view reacts to this Unit by opening reader settings. The view event is then recorded on
    // every launch.
    startReaderSettingsObservable.onNext(Unit)
    trackSquareReaderView()
  }

  /**
   * Disconnect Clicked
   */
  fun onDisconnectClicked() {
    // Disconnecting happens only if the alert invokes this lambda.
    posAlertPublisher.showDisconnectSquareAccountAlert {
      disconnectAccount()
    }
  }

  /**
   * Disconnect Square Account
   */
  fun disconnectAccount() {
    // Order matters: the repository disconnects the account, the SDK is deauthorized on main, POS
    // settings are refreshed on io, and then the selected location is cleared. Any failure stops
    // the remaining steps and shows the disconnection error instead of leaving the screen.
    settingsRepository.disconnectSquareAccount()
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.main)
        .andThen(authorizationManager.deauthorize())
        .observeOn(schedulerProvider.io)
        .andThen(settingsRepository.refreshPosSettings())
        .andThen(settingsRepository.clearSelectedLocation())
        .observeOn(schedulerProvider.main)
        .subscribe({
          LOG.debug("Successfully disconnected square and refreshed settings")
          posRoutePublisher.hideSquareSettings()
          // SUCCESS is tracked only after the full chain completes and the screen has been hidden.
          trackAccountDisconnect(PosObjectIdentifier.SUCCESS)
        }, { throwable ->
          posErrorHandler.handleSquareDisconnectionError()
          LOG.error("Error disconnecting Square", throwable)
        })
        .addTo(this)

    // Runs right after subscribing. Because the chain starts on io and delivers on main, INITIATE
    // is always recorded before any SUCCESS.
    trackAccountDisconnect(PosObjectIdentifier.INITIATE)
  }

  /**
   * Tracking Helpers
   */
  private fun trackAccountDisconnect(objectIdentifier: TrackerObjectIdentifier) {
    // Both disconnect events share page, action and object type and differ only in the identifier.
    eventTracker.interact(
        productArea = ProductArea.POS,
        productPage = PosProductPage.SETTINGS_SQUARE,
        action = PosAction.DISCONNECT,
        objectType = PosObjectType.ACCOUNT,
        objectIdentifier = objectIdentifier
    )
  }

  private fun trackSquareReaderView() {
    // Records a screen view for the reader settings, sent from launchCardReader.
    eventTracker.view(
        productArea = ProductArea.POS,
        productPage = PosProductPage.SETTINGS_SQUARE,
        objectType = PosObjectType.SCREEN,
        objectIdentifier = PosObjectIdentifier.SETTINGS_SQUARE_READER
    )
  }

  companion object {
    /**
     * One logger shared by every instance of this view model.
     */
    private val LOG = Logger(SquareSettingsViewModel::class)
  }
}
