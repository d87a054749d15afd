/*
 * Keeps one alert dialog at a time on the React host's current activity and forwards its button,
 * input and dismiss events to the caller, each tagged with the alert's id. present dismisses any
 * earlier dialog, then builds, shows and records the new one in displayed. update changes only the
 * dialog whose alert id matches. displayed is cleared when the dialog is dismissed or cancelled,
 * or when the host is destroyed.
 */
package com.lorroza.reactnative.alert.presentation

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.facebook.react.bridge.ReactContext
import com.lorroza.reactnative.alert.models.Alert
import com.lorroza.reactnative.alert.models.AlertUpdate
import com.lorroza.reactnative.toolkit.lifecycle.OnDestroyListener

internal class AlertPresenter(private val reactContext: ReactContext) : OnDestroyListener {

  /**
   * The alert and dialog now on screen, or null when none is showing; it is set by present, read
   * by update and cleared by the dialog callbacks and onHostDestroy.
   */
  private var displayed: Displayed? = null

  init {
    // Registering here is what lets onHostDestroy close the dialog when the host goes away.
    reactContext.addLifecycleEventListener(this)
  }

  override fun onHostDestroy() {
    displayed?.dismiss()
    displayed = null
  }

  @Throws(NoAlertHostException::class)
  fun present(
      alert: Alert,
      onButtonClicked: (alertId: String, buttonId: String, text: String?) -> Unit,
      onInputChanged: (alertId: String, text: String?) -> Unit,
      onDismiss: (alertId: String) -> Unit
  ) {
    // Without a current activity there is nothing to attach the dialog to, so the alert is
    // rejected.
    val activity =
        reactContext.currentActivity
            ?: throw NoAlertHostException(alert)

    // Only one alert is shown at a time, so dismiss any alert still displayed
    displayed?.let {
      it.dismiss()
      displayed = null
    }

    val id = alert.alertId
    val dialog = MaterialDialog(activity)
        .configure(
            alert = alert,
            onButtonClicked = { buttonId, text ->
              onButtonClicked(id, buttonId, text)
            },
            onInputChanged = { text ->
              onInputChanged(id, text)
            },
            onDismiss = {
              onDismiss(id)
            }
        )

    val displayed = Displayed(alert, dialog)
    // The identity check stops a late dismiss of a replaced dialog from clearing the newer alert
    // that took its place.
    dialog.onDismiss {
      if (this.displayed === displayed) this.displayed = null
    }
    dialog.onCancel {
      if (this.displayed === displayed) this.displayed = null
    }
    dialog.show()
    this.displayed = displayed
  }

  @Throws(NoAlertPresentedException::class)
  fun update(update: AlertUpdate) {
    // A null displayed or a different alert id both end in the exception, so an update can never
    // reach the wrong dialog.
    val displayed = displayed
        ?.takeIf { (alert) -> alert.alertId == update.alertId }
        ?: throw NoAlertPresentedException(update)

    displayed.dialog.update(displayed.alert, update)
  }
}
