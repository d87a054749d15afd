/*
 * Drives the connect-reader onboarding step and holds one piece of state: whether reader setup was
 * started. start publishes the progress indicator for the connect-reader step. Next sets the flag,
 * which emits a settings event that the fragment turns into the Reader SDK settings activity. When
 * the screen resumes with the flag set, it closes itself and routes to setup complete. Cancel goes
 * through a confirmation alert before it routes to inventory and records the cancel event.
 */
package com.lorroza.android.commerce.pos.onboarding.reader

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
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
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlin.properties.Delegates

@HiltViewModel
class ConnectReaderViewModel @Inject constructor(
    private val posRoutePublisher: PosRoutePublisher,
    private val eventTracker: EventTracker,
    private val posAlertPublisher: PosAlertPublisher,
    private val onboardingProgressIndicatorFactory: OnboardingProgressIndicatorFactory,
) : RxViewModel(), CancelableOnboardingStep {
    /**
     * The BehaviorSubject replays its latest indicator to a subscriber that registers later. The
     * PublishSubject below delivers the settings event only to subscribers present when it is
     * emitted.
     */
    val onboardingProgressIndicatorObservable: Subject<OnboardingProgressIndicator> = BehaviorSubject.create()
    val startReaderSettingsObservable: Subject<Unit> = PublishSubject.create()
    /**
     * The vetoable delegate accepts only true, so once set the flag never returns to false. Each
     * assignment of true emits a settings event before the value is stored, even when the flag is
     * already true.
     */
    private var readerSetupInitiated: Boolean by Delegates.vetoable(false) { _, _, initiated ->
        if (initiated) {
            startReaderSettingsObservable.onNext(Unit)
        }
        initiated
    }

    fun start() = initialize {
        onboardingProgressIndicatorObservable.onNext(
            onboardingProgressIndicatorFactory.createProgressIndicator(OnboardingProgressStep.STEP_CONNECT_READER)
        )
    }

    fun onResumed() {
        // Stays false until Next is pressed, so ordinary resumes route nowhere. The resume that
        // follows the settings activity finishes the step.
        if (readerSetupInitiated) {
            posRoutePublisher.closeConnectReader()
            posRoutePublisher.showSetupComplete()
        }
    }

    override fun onCancelPressed() = posAlertPublisher.showConfirmOnboardingCancelSetupAlert {
        onExitConfirmed()
    }

    fun onNextStepSelected() {
        readerSetupInitiated = true
    }

    private fun onExitConfirmed() {
        posRoutePublisher.closeConnectReader()
        posRoutePublisher.showInventory()
        trackConfirmCancelConnectReader()
    }

    fun trackViewConnectReader() = eventTracker.view(
        productArea = ProductArea.POS,
        productPage = PosProductPage.ONBOARDING,
        objectType = PosObjectType.SCREEN,
        objectIdentifier = PosObjectIdentifier.SQUARE_READER
    )

    private fun trackConfirmCancelConnectReader() = eventTracker.interact(
        productArea = ProductArea.POS,
        productPage = PosProductPage.ONBOARDING,
        action = PosAction.CONFIRM_CANCEL,
        objectType = PosObjectType.ONBOARDING,
        objectIdentifier = PosObjectIdentifier.SQUARE_READER
    )

    companion object {
        private val LOG = Logger(ConnectReaderViewModel::class)
    }
}
