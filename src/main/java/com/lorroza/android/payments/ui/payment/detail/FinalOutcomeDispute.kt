package com.lorroza.android.payments.ui.payment.detail

import androidx.annotation.StringRes

/**
 * Both values are string resource IDs, resolved when the banner renders.
 */
interface FinalOutcomeDispute {
  @StringRes
  val bannerTitle: Int
  @StringRes
  val bannerDescription: Int
}
