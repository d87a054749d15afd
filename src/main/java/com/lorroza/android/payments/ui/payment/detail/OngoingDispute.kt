/*
 * Supplies string resource ids for next-steps and reason banner titles and descriptions, plus the
 * identifier of the dispute they describe.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.annotation.StringRes

interface OngoingDispute {
  @get:StringRes
  val bannerDisputeNextStepsTitle: Int
  @get:StringRes
  val bannerDisputeNextStepsDescription: Int
  @get:StringRes
  val bannerDisputeReasonTitle: Int
  @get:StringRes
  val bannerDisputeReasonDescription: Int
  val disputeId: String
}
