/*
 * Drives the onboarding step where a location is chosen. start loads the settings once, off the
 * main thread, and turns them into list rows whose clicks call onLocationSelected. It publishes
 * the rows and a progress indicator through BehaviorSubjects that the fragment observes. A click
 * only records the id and changes which row is marked selected. The choice is saved in
 * onNextStepSelected, which then routes to the reader-connection step, while cancel routes to
 * inventory only after the user confirms an alert.
 */
package com.lorroza.android.commerce.pos.onboarding.location

import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.onboarding.CancelableOnboardingStep
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicator
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicatorFactory
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressStep
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * {@link ViewModel} that handles the "choose location" step of Square onboarding.
 */
@HiltViewModel
class ChooseLocationViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val locationListFactory: SquareLocationListFactory,
    private val posRoutePublisher: PosRoutePublisher,
    private val posErrorHandler: PosErrorHandler,
    private val eventTracker: EventTracker,
    private val posAlertPublisher: PosAlertPublisher,
    private val onboardingProgressIndicatorFactory: OnboardingProgressIndicatorFactory,
) : RxViewModel(), CancelableOnboardingStep, SquareLocationListFactory by locationListFactory {

    companion object {
        private val LOG = Logger(ChooseLocationViewModel::class)
    }

    /**
     * Holds the last clicked location id. It stays null until a row is clicked, and while it is
     * null Next saves nothing.
     */
    private var newLocationId: String? = null

    // region Observables
    /**
     * {@link Observable} of data.
     */
    val dataObservable: Subject<List<SquareLocationListItemRenderable>> = BehaviorSubject.create()

    /**
     * Reads and writes go through dataObservable, so assigning here is how new rows reach the
     * fragment.
     */
    private var data: List<SquareLocationListItemRenderable>? by ExtendedDelegates.optionalSubject(dataObservable)

    /**
     * {@link Observable} of [OnboardingProgressIndicator].
     */
    val onboardingProgressIndicatorObservable: Subject<OnboardingProgressIndicator> = BehaviorSubject.create()
    // endregion

    /**
     * Starts the view model and emits data values.
     */
    fun start() {
        initialize {
            trackViewChooseLocation()
            onboardingProgressIndicatorObservable.onNext(
                onboardingProgressIndicatorFactory.createProgressIndicator(OnboardingProgressStep.STEP_CHOOSE_LOCATION)
            )
            // firstOrError takes only the first settings emission, so later settings changes do
            // not rebuild the list. Loading runs on io, and the result is assigned on main. On
            // failure, only a log line is written and no list is emitted.
            settingsRepository.observeSquareSettings()
                .firstOrError()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({ settings ->
                    data = createItems(settings) { onLocationSelected(it) }

                    LOG.debug("Square locations loaded: $settings")
                }, { error ->
                    LOG.error("Error looking up Square locations", error)
                })
                .addTo(this)
        }
    }

    override fun onCancelPressed() {
        // The exit happens only through onExitConfirmed, which is passed as the alert's confirm
        // callback, so pressing cancel alone changes nothing.
        posAlertPublisher.showConfirmOnboardingCancelSetupAlert(::onExitConfirmed)
    }

    /**
     * Saves the selected location, if any, and routes to the next step.
     *
     * @see onLocationSelected
     */
    fun onNextStepSelected() {
        // The property is copied to a local because it is a mutable var, and a smart cast after
        // the null check needs a stable value.
        val newLocationId = newLocationId
        if (newLocationId != null) {
            settingsRepository.selectLocation(newLocationId)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    LOG.debug("Square location changed to: $newLocationId")
                    routeToNextStep()
                }, { error ->
                    LOG.error("Failed to change Square location", error)
                    // No routing happens on failure, so the user stays on this step.
                    posErrorHandler.handleSquareLocationSelectionError()
                })
                .addTo(this)
        } else {
            routeToNextStep()
        }
    }

    private fun onExitConfirmed() {
        posRoutePublisher.apply {
            closeChooseLocation()
            showInventory()
        }
        // Tracking runs after routing, and it logs only confirmed exits, not cancel presses.
        trackConfirmCancelChooseLocation()
    }

    private fun routeToNextStep() {
        posRoutePublisher.apply {
            closeChooseLocation()
            showConnectReader()
        }
    }

    /**
     * Update the data with the new selected id.
     */
    private fun onLocationSelected(locationId: String) {
        newLocationId = locationId
        // Rows are replaced rather than mutated, so a new list is emitted. copy carries only
        // primary-constructor properties, and onClick is set outside it, so onClick is reassigned
        // from the old row. For example, rows A (selected), B and C with a click on B become A
        // copied as unselected, B copied as selected, and C kept as the same instance. An id
        // matching no row unselects every row.
        data = (data ?: emptyList()).map {
            when (locationId) {
                it.locationId -> it.copy(isLocationSelected = true).also { item -> item.onClick = it.onClick }
                else -> if (it.isLocationSelected) {
                    it.copy(isLocationSelected = false).also { item -> item.onClick = it.onClick }
                } else {
                    it
                }
            }
        }
    }

    private fun trackViewChooseLocation() {
        eventTracker.view(
            productArea = ProductArea.POS,
            productPage = PosProductPage.ONBOARDING,
            objectType = PosObjectType.SCREEN,
            objectIdentifier = PosObjectIdentifier.SQUARE_LOCATION
        )
    }

    private fun trackConfirmCancelChooseLocation() {
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.ONBOARDING,
            action = PosAction.CONFIRM_CANCEL,
            objectType = PosObjectType.ONBOARDING,
            objectIdentifier = PosObjectIdentifier.SQUARE_LOCATION
        )
    }
}
