/*
 * Supplies string resource ids for a banner's title and description text.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.annotation.StringRes

interface FinalOutcomeDispute {
  @get:StringRes
  val bannerTitle: Int
  @get:StringRes
  val bannerDescription: Int
}
