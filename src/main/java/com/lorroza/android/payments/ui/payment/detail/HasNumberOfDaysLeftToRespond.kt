/*
 * Exposes the count of days left to respond as a plain integer.
 */
package com.lorroza.android.payments.ui.payment.detail

interface HasNumberOfDaysLeftToRespond {
  val numberOfDaysLeftToRespond: Int
}
