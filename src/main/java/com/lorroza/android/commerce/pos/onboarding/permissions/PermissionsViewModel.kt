/*
 * Drives the POS onboarding permissions screen. start subscribes to PosPermissionsStateHolder, and
 * each emitted list of permission states becomes list renderables and a flag for the next-step
 * buttons. Both are pushed through BehaviorSubjects that the view observes. Row callbacks either
 * push a permission onto requestPermissionObservable or open the application settings. The cancel,
 * skip and continue handlers pick a route through PosRoutePublisher and record a tracking event,
 * while no permission output appears until start has been called.
 */
package com.lorroza.android.commerce.pos.onboarding.permissions

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.permission.Permission
import com.lorroza.android.commerce.permission.PermissionState
import com.lorroza.android.commerce.permission.PermissionStatus
import com.lorroza.android.commerce.permission.PosPermissionsStateHolder
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.onboarding.CancelableOnboardingStep
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicator
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicatorFactory
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressStep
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
import com.lorroza.android.renderables.ListItemRenderable

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

@HiltViewModel
class PermissionsViewModel @Inject constructor(
    private val permissionListConverter: PermissionListConverter,
    private val posRoutePublisher: PosRoutePublisher,
    private val schedulerProvider: SchedulerProvider,
    private val posPermissionsStateHolder: PosPermissionsStateHolder,
    private val eventTracker: EventTracker,
    private val onboardingProgressIndicatorFactory: OnboardingProgressIndicatorFactory
) : RxViewModel(),
    CancelableOnboardingStep {

    /**
     * BehaviorSubjects replay their latest value, so a view that subscribes late still receives
     * the current list, progress indicator and button visibility at once.
     */
    val permissionListObservable: Subject<List<ListItemRenderable>> = BehaviorSubject.create()
    val refreshPermissionsObservable: Subject<Unit> = BehaviorSubject.create()
    val requestPermissionObservable: Subject<Permission> = BehaviorSubject.create()
    val onboardingProgressIndicatorObservable: Subject<OnboardingProgressIndicator> = BehaviorSubject.create()

    // controls whether the "continue to pos" and "continue to setup POS" buttons are visible
    // (when all permissions have been granted)
    val nextStepButtonsVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Set to true when a row requests a permission, and reset to false by onPermissionsCompleted
     * once every permission is granted.
     */
    private var permissionsChanged = false

    fun start() {
        initialize {
            // States are observed on the io scheduler but delivered on main, so every subject here
            // emits on the main thread. The error handler only logs, and per RxJava semantics the
            // stream then ends, so no further permission updates reach the screen.
            posPermissionsStateHolder.observePermissions()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { this.onRequestPermissionResult(it) },
                    { LOG.error("Could not subscribe to permissions manager") }
                )
                .addTo(this)

            onboardingProgressIndicatorObservable.onNext(
                onboardingProgressIndicatorFactory.createProgressIndicator(OnboardingProgressStep.STEP_PERMISSIONS)
            )
        }
    }

    override fun onCancelPressed() {
        // all() returns true for an empty list, so having no permissions at all routes to
        // inventory instead of closing POS. Tracking runs after routing in both branches.
        if (posPermissionsStateHolder.getPermissionsState().all { it.status == PermissionStatus.Granted }) {
            posRoutePublisher.closePermissions()
            posRoutePublisher.showInventory()
        } else {
            posRoutePublisher.closePos()
        }
        trackConfirmCancelPermissions()
    }

    fun onContinueToPos() {
        trackSkipRemainingOnboarding()
        posRoutePublisher.closePermissions()
        posRoutePublisher.showInventory()
    }

    fun onContinueToSetUpPos() {
        trackContinueOnboarding()
        posRoutePublisher.closePermissions()
        posRoutePublisher.showConnectToSquare(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left
        )
    }

    /**
     * Only signals observers of refreshPermissionsObservable. This class does not re-query
     * permission state itself; new states arrive only through the subscription made in start.
     */
    fun refresh() {
        refreshPermissionsObservable.onNext(Unit)
    }

    private fun onRequestPermissionResult(permissions: List<PermissionState>) {
        // Any status other than Granted hides the buttons. For example, states [Granted, Denied]
        // emit false, and [Granted, Granted] call onPermissionsCompleted, which emits true.
        if (permissions.all { it.status == PermissionStatus.Granted }) {
            onPermissionsCompleted()
        } else {
            nextStepButtonsVisibilityObservable.onNext(false)
        }

        // Each lambda captures its own permissionState, so a tap on a row requests exactly that
        // row's permission.
        val permissionItems = permissions.map { permissionState ->
            permissionListConverter.convert(
                permissionState,
                { onPermissionsChanged(permissionState.permission) },
                { onPermissionDenied() }
            )
        }
        // The list is emitted after the visibility flag, so the buttons change before the rows
        // re-render for the same state update.
        permissionListObservable.onNext(permissionItems)
    }

    private fun onPermissionsChanged(permission: Permission) {
        requestPermissionObservable.onNext(permission)
        permissionsChanged = true
    }

    /**
     * Only opens the application settings; it emits nothing on requestPermissionObservable and
     * leaves permissionsChanged untouched.
     */
    private fun onPermissionDenied() {
        posRoutePublisher.showApplicationSettings()
    }

    private fun onPermissionsCompleted() {
        if (permissionsChanged) {
            permissionsChanged = false
        }

        nextStepButtonsVisibilityObservable.onNext(true)
    }

    /**
     * Public and not called from start, so the view decides when the screen view is recorded.
     */
    fun trackViewPermissions() {
        eventTracker.view(
            ProductArea.POS,
            PosProductPage.ONBOARDING,
            PosObjectType.SCREEN,
            objectIdentifier = PosObjectIdentifier.PERMISSIONS
        )
    }

    /**
     * These three interaction events share the same area, page, object type and identifier and
     * differ only in the PosAction they report.
     */
    private fun trackContinueOnboarding() {
        eventTracker.interact(
            ProductArea.POS,
            PosProductPage.ONBOARDING,
            PosAction.CONTINUE,
            PosObjectType.ONBOARDING,
            objectIdentifier = PosObjectIdentifier.PERMISSIONS
        )
    }

    private fun trackSkipRemainingOnboarding() {
        eventTracker.interact(
            ProductArea.POS,
            PosProductPage.ONBOARDING,
            PosAction.SKIP,
            PosObjectType.ONBOARDING,
            objectIdentifier = PosObjectIdentifier.PERMISSIONS
        )
    }

    private fun trackConfirmCancelPermissions() {
        eventTracker.interact(
            ProductArea.POS,
            PosProductPage.ONBOARDING,
            PosAction.CONFIRM_CANCEL,
            PosObjectType.ONBOARDING,
            objectIdentifier = PosObjectIdentifier.PERMISSIONS
        )
    }

    companion object {
        private val LOG = Logger(PermissionsViewModel::class)
    }
}
