/*
 * Supplies the string resource id used as a primary button's label.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.annotation.StringRes

interface HasPrimaryButton {
  @get:StringRes
  val primaryButtonText: Int
}
