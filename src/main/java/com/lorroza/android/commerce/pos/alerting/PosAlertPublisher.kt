/*
 * Delivers alerts to whoever is listening. Each show method asks PosAlertConverter to build one
 * AlertRenderable and pushes it into a single PublishSubject. Because the class is a javax.inject
 * singleton, everything injected from the same component shares that one stream. A PublishSubject
 * keeps nothing, so a subscriber sees only alerts emitted after it subscribes, and an alert
 * published while nobody is subscribed is lost.
 */
package com.lorroza.android.commerce.pos.alerting

import com.lorroza.android.commerce.common.ui.renderable.AlertRenderable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PosAlertPublisher @Inject constructor(
    private val converter: PosAlertConverter
) {

  /**
   * Typed as Subject rather than Observable, so any holder can both subscribe and call onNext
   * directly. Delivery happens synchronously on the thread that calls the show method.
   */
  val alertObservable: Subject<AlertRenderable> = PublishSubject.create()

  /**
   * Builds the renderable at call time, so strings are resolved when the alert is published, not
   * when a subscriber renders it.
   */
  fun showConfirmOnboardingCancelSetupAlert(onExitConfirmed: () -> Unit) {
    alertObservable.onNext(converter.confirmOnboardingCancelSetup(onExitConfirmed))
  }

  fun showConfirmExitAlert(onExitConfirmed: () -> Unit) =
          alertObservable.onNext(converter.confirmExitRenderableFor(onExitConfirmed))

  fun showTestModeAlertForCheckout(onTurnOffClicked: () -> Unit) =
          alertObservable.onNext(converter.testModeAlertRenderableForCheckout(onTurnOffClicked))

  fun showTestModeAlertForSquareSettings(onTurnOffClicked: () -> Unit) =
          alertObservable.onNext(converter.testModeAlertRenderableForSquareSettings(onTurnOffClicked))

  fun showGenericSquareErrorAlert() =
          alertObservable.onNext(converter.squareGenericErrorAlert())

  fun showGenericSquareErrorGoToSettingsAlert(onClick: () -> Unit) =
          alertObservable.onNext(converter.squareGenericErrorGoToSettingsAlert(onClick))

  fun showGenericSquareErrorGoToInventoryAlert(onClick: () -> Unit) =
          alertObservable.onNext(converter.squareGenericErrorGoToInventoryAlert(onClick))

  fun showPaymentFailedSquareAlert() =
          alertObservable.onNext(converter.squarePaymentFailedAlert())

  fun showNoConnectedSquareAccountAlert(onGoToSettingsClicked: () -> Unit) =
          alertObservable.onNext(converter.squareNoAccountAlert(onGoToSettingsClicked))

  fun showSquareDisconnectedAlert() = alertObservable.onNext(converter.squareDisconnectedAlert())

  /**
   * The empty-lambda default lets callers publish this alert without a handler. In that case the
   * button gets a callback that does nothing.
   */
  fun showGenericErrorAlert(onConfirmClicked: () -> Unit = {}) =
      alertObservable.onNext(converter.genericErrorAlert(onConfirmClicked))

  /**
   * Uses the same empty-lambda default as showGenericErrorAlert.
   */
  fun showNoConnectionErrorAlert(onConfirmClicked: () -> Unit = {}) =
          alertObservable.onNext(converter.noConnectionErrorAlert(onConfirmClicked))

  fun showGenericSubmissionErrorAlert() =
      alertObservable.onNext(converter.genericSubmissionErrorAlert())

  fun showItemOutOfStockSubmissionErrorAlert() =
      alertObservable.onNext(converter.outOfStockSubmissionErrorAlert())

  fun showPaymentDeclinedSubmissionErrorAlert() =
      alertObservable.onNext(converter.paymentDeclinedSubmissionErrorAlert())

  fun showPaymentProcessingUnavailableSubmissionErrorAlert(onGotoSquareSettingsClicked: () -> Unit) =
      alertObservable.onNext(converter.paymentProcessingUnavailableSubmissionErrorAlert(onGotoSquareSettingsClicked))

  fun showItemQuantityConstraintViolationSubmissionErrorAlert() =
      alertObservable.onNext(converter.itemQuantityConstraintViolationSubmissionErrorAlert())

  fun showTrialModeSubmissionErrorAlert() =
      alertObservable.onNext(converter.trialModeSubmissionErrorAlert())

  fun showStoreDisabledSubmissionErrorAlert() =
      alertObservable.onNext(converter.storeDisabledSubmissionErrorAlert())

  fun showDisconnectSquareAccountAlert(onDisconnectClicked: () -> Unit) =
          alertObservable.onNext(converter.disconnectSquareAccountAlert(onDisconnectClicked))

  /**
   * Publishes the only alert built with cancelable = false.
   */
  fun showLossOfPermissionsAlert(onOkClicked: () -> Unit) =
          alertObservable.onNext(converter.permissionAlert(onOkClicked))

}
