/*
 * Pairs an alert with the dialog showing it, and dismisses that dialog only while it is still
 * showing.
 */
package com.lorroza.reactnative.alert.presentation

import com.afollestad.materialdialogs.MaterialDialog
import com.lorroza.reactnative.alert.models.Alert

internal data class Displayed(
    val alert: Alert,
    val dialog: MaterialDialog
) {

  fun dismiss() {
    if (dialog.isShowing) {
      dialog.dismiss()
    }
  }
}
