package com.lorroza.android.payments.ui.payment.detail

import androidx.annotation.StringRes

interface OngoingDispute {
  @StringRes
  val bannerDisputeNextStepsTitle: Int
  @StringRes
  val bannerDisputeNextStepsDescription: Int
  @StringRes
  val bannerDisputeReasonTitle: Int
  @StringRes
  val bannerDisputeReasonDescription: Int
  /**
   * A plain string, unlike the string resource IDs above.
   */
  val disputeId: String
}
