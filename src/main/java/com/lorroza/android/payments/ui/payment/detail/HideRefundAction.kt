/*
 * Adapts a RefundViewModel into a plain no-argument callback, and each call dispatches
 * RefundViewAction.Hide to that view model.
 */
package com.lorroza.android.payments.ui.payment.detail

import com.lorroza.android.payments.ui.payment.refund.RefundViewAction
import com.lorroza.android.payments.ui.payment.refund.RefundViewModel

private class HideRefundAction(
  private val refundViewModel: RefundViewModel
) : () -> Unit {
  override fun invoke() {
    refundViewModel.dispatchAction(RefundViewAction.Hide)
  }
}
