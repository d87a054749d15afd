/*
 * Turns each point-of-sale situation into an AlertRenderable, resolving every title, message and
 * button label through the injected StringResolver at the moment the method is called. Builders
 * that take a click handler attach it to exactly one button, so the returned object carries both
 * the text and the action. The class keeps no state beyond the resolver and does not show anything
 * itself: PosAlertPublisher calls these builders and emits the results. Several builders share
 * string resources, so editing one resource changes more than one alert.
 */
package com.lorroza.android.commerce.pos.alerting

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.renderable.AlertRenderable
import com.lorroza.android.commerce.common.ui.renderable.ButtonRenderable
import javax.inject.Inject

/**
 * Holds only the resolver, so any builder can be called repeatedly and returns a new
 * AlertRenderable with its strings resolved again.
 */
class PosAlertConverter @Inject constructor(
    private val stringResolver: StringResolver
) {

  /**
   * onExitConfirmed is attached only to the positive button. The negative button is built without
   * onPressed, so it takes whatever default ButtonRenderable declares.
   */
  fun confirmOnboardingCancelSetup(onExitConfirmed: () -> Unit): AlertRenderable {
    return AlertRenderable(
        title = stringResolver.getString(R.string.confirm_onboarding_cancel_setup_title),
        message = stringResolver.getString(R.string.confirm_onboarding_cancel_setup_message),
        positiveButton = ButtonRenderable(
            text = stringResolver.getString(R.string.confirm_onboarding_cancel_setup_button_positive),
            onPressed = onExitConfirmed
        ),
        negativeButton = ButtonRenderable(
            text = stringResolver.getString(R.string.confirm_onboarding_cancel_setup_button_negative)
        ))
  }

  /**
   * Has the same shape as the onboarding confirmation but uses its own exit strings, with the
   * callback on the positive button only.
   */
  fun confirmExitRenderableFor(onExitConfirmed: () -> Unit) = AlertRenderable(
      title = stringResolver.getString(R.string.confirm_exit_title),
      message = stringResolver.getString(R.string.confirm_exit_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.confirm_exit_button),
          onPressed = onExitConfirmed),
      negativeButton = ButtonRenderable(
          text = stringResolver.getString(R.string.confirm_exit_cancel)))

  /**
   * The checkout and settings test-mode alerts share the title and both button labels and differ
   * only in the message resource. Changing test_mode_on_title or either button string therefore
   * affects both alerts.
   */
  fun testModeAlertRenderableForCheckout(onTurnOffClicked: () -> Unit) = AlertRenderable(
      title = stringResolver.getString(R.string.test_mode_on_title),
      message = stringResolver.getString(R.string.test_mode_on_message_checkout),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.test_mode_on_button),
          onPressed = onTurnOffClicked),
      negativeButton = ButtonRenderable(
          text = stringResolver.getString(R.string.test_mode_on_cancel)))

  /**
   * This is the settings-screen counterpart of the checkout test-mode alert, with onTurnOffClicked
   * again on the positive button.
   */
  fun testModeAlertRenderableForSquareSettings(onTurnOffClicked: () -> Unit) = AlertRenderable(
          title = stringResolver.getString(R.string.test_mode_on_title),
          message = stringResolver.getString(R.string.test_mode_on_message_square),
          positiveButton = ButtonRenderable(
                  text = stringResolver.getString(R.string.test_mode_on_button),
                  onPressed = onTurnOffClicked),
          negativeButton = ButtonRenderable(
                  text = stringResolver.getString(R.string.test_mode_on_cancel)))

  /**
   * Builds a single-button alert. No negativeButton is passed, so AlertRenderable's default
   * applies, and the OK button gets no handler from here.
   */
  fun squareGenericErrorAlert() = AlertRenderable(
      title = stringResolver.getString(R.string.square_generic_error_title),
      message = stringResolver.getString(R.string.square_generic_error_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.square_generic_error_ok))
  )

  /**
   * The caller's action sits on the negative button, not the positive one. The positive button is
   * the plain OK label with no handler, and the go-to-settings label carries onClick. Title and
   * message are the same resources used by squareGenericErrorAlert.
   */
  fun squareGenericErrorGoToSettingsAlert(onClick: () -> Unit): AlertRenderable {
    val renderable = ButtonRenderable(
        text = stringResolver.getString(R.string.square_generic_error_go_to_settings),
        onPressed = onClick
    )
    return AlertRenderable(
        title = stringResolver.getString(R.string.square_generic_error_title),
        message = stringResolver.getString(R.string.square_generic_error_message),
        positiveButton = ButtonRenderable(
            text = stringResolver.getString(R.string.square_generic_error_ok)),
        negativeButton = renderable)
  }

  /**
   * Identical to the settings variant except that the extra button's label comes from
   * permissions_continue_to_pos. onClick is still attached to the negative button.
   */
  fun squareGenericErrorGoToInventoryAlert(onClick: () -> Unit): AlertRenderable {
    val renderable = ButtonRenderable(
        text = stringResolver.getString(R.string.permissions_continue_to_pos),
        onPressed = onClick
    )
    return AlertRenderable(
        title = stringResolver.getString(R.string.square_generic_error_title),
        message = stringResolver.getString(R.string.square_generic_error_message),
        positiveButton = ButtonRenderable(
            text = stringResolver.getString(R.string.square_generic_error_ok)),
        negativeButton = renderable)
  }

  /**
   * Informational alert whose single button is given no handler.
   */
  fun squarePaymentFailedAlert() = AlertRenderable(
      title = stringResolver.getString(R.string.square_payment_failed_title),
      message = stringResolver.getString(R.string.square_payment_failed_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.square_payment_failed_ok))
  )

  /**
   * Reuses the go-to-settings label from the generic error alerts but, unlike them, puts the
   * callback on the positive button. The cancel button gets no handler.
   */
  fun squareNoAccountAlert(onGoToSettingsClicked: () -> Unit) = AlertRenderable(
      title = stringResolver.getString(R.string.square_no_account_connected_title),
      message = stringResolver.getString(R.string.square_no_account_connected_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.square_generic_error_go_to_settings),
          onPressed = onGoToSettingsClicked),
      negativeButton = ButtonRenderable(
          text = stringResolver.getString(R.string.square_no_account_connected_cancel))
  )

  fun squareDisconnectedAlert() = AlertRenderable(
      title = stringResolver.getString(R.string.square_disconnected_title),
      message = stringResolver.getString(R.string.square_disconnected_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.square_disconnected_ok))
  )

  /**
   * Unlike the other single-button alerts above, this one passes the caller's handler to its only
   * button.
   */
  fun genericErrorAlert(onConfirmClicked: () -> Unit) = AlertRenderable(
      title = stringResolver.getString(R.string.pos_generic_error_title),
      message = stringResolver.getString(R.string.pos_generic_error_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.pos_generic_error_button),
          onPressed = onConfirmClicked))

  /**
   * Only the title is specific to a missing connection. The message and OK label are the generic
   * error resources, so editing those changes this alert as well.
   */
  fun noConnectionErrorAlert(onConfirmClicked: () -> Unit) = AlertRenderable(
          title = stringResolver.getString(R.string.no_network_connection),
          message = stringResolver.getString(R.string.square_generic_error_message),
          positiveButton = ButtonRenderable(
                  text = stringResolver.getString(R.string.square_generic_error_ok),
                  onPressed = onConfirmClicked))

  /**
   * The submission error builders from here down each produce one button with no handler, except
   * the payment-processing alert, which has two buttons and a callback.
   */
  fun genericSubmissionErrorAlert() = AlertRenderable(
      title = stringResolver.getString(R.string.pos_submission_error_generic_title),
      message = stringResolver.getString(R.string.pos_submission_error_generic_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.pos_submission_error_generic_button)))

  fun outOfStockSubmissionErrorAlert() = AlertRenderable(
      title = stringResolver.getString(R.string.pos_submission_error_out_of_stock_title),
      message = stringResolver.getString(R.string.pos_submission_error_out_of_stock_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.pos_submission_error_out_of_stock_button)))

  fun paymentDeclinedSubmissionErrorAlert() = AlertRenderable(
      title = stringResolver.getString(R.string.pos_submission_error_payment_declined_title),
      message = stringResolver.getString(R.string.pos_submission_error_payment_declined_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.pos_submission_error_payment_declined_button)))

  /**
   * onGotoSquareSettingsClicked is on the positive button, and the negative button has no handler.
   */
  fun paymentProcessingUnavailableSubmissionErrorAlert(onGotoSquareSettingsClicked: () -> Unit) = AlertRenderable(
      title = stringResolver.getString(R.string.pos_submission_error_payment_processing_unavailable_title),
      message = stringResolver.getString(R.string.pos_submission_error_payment_processing_unavailable_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.pos_submission_error_payment_processing_unavailable_positive_button),
          onPressed = onGotoSquareSettingsClicked),
      negativeButton = ButtonRenderable(
          text = stringResolver.getString(R.string.pos_submission_error_payment_processing_unavailable_negative_button)))

  fun itemQuantityConstraintViolationSubmissionErrorAlert() = AlertRenderable(
      title = stringResolver.getString(R.string.pos_submission_error_quantity_constraint_violation_title),
      message = stringResolver.getString(R.string.pos_submission_error_quantity_constraint_violation_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.pos_submission_error_quantity_constraint_violation_button)
      ))

  /**
   * Mixes resources: the message is specific to trial mode, but the title and button label are the
   * ones squarePaymentFailedAlert uses.
   */
  fun trialModeSubmissionErrorAlert() = AlertRenderable(
      title = stringResolver.getString(R.string.square_payment_failed_title),
      message = stringResolver.getString(R.string.pos_submission_error_trial_mode_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.square_payment_failed_ok)))

  fun storeDisabledSubmissionErrorAlert() = AlertRenderable(
      title = stringResolver.getString(R.string.pos_submission_error_store_disabled_title),
      message = stringResolver.getString(R.string.pos_submission_error_store_disabled_message),
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.pos_submission_error_store_disabled_button)))

  /**
   * Passes message = null explicitly, so this alert carries a title and two buttons but no
   * message. AlertRenderable's message parameter must stay nullable for this to compile.
   */
  fun disconnectSquareAccountAlert(onDisconnectClicked: () -> Unit) = AlertRenderable(
      title = stringResolver.getString(R.string.square_disconnect_title),
      message = null,
      positiveButton = ButtonRenderable(
          text = stringResolver.getString(R.string.square_disconnect_positive_button),
          onPressed = onDisconnectClicked),
      negativeButton = ButtonRenderable(
          text = stringResolver.getString(R.string.square_disconnect_negative_button)))

  /**
   * This is the only builder that sets cancelable = false; every other builder leaves that flag at
   * the AlertRenderable default. Its one button carries onOkClicked.
   */
  fun permissionAlert(onOkClicked: () -> Unit) = AlertRenderable(
          title = stringResolver.getString(R.string.pos_permission_loss_title),
          message = stringResolver.getString(R.string.pos_permission_loss_message),
          positiveButton = ButtonRenderable(
                  text = stringResolver.getString(R.string.pos_permission_loss_positive_button),
                  onPressed = onOkClicked),
          cancelable = false)
}
