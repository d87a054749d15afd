/*
 * Click handler that records the accept-dispute tracking event, then dispatches the confirm action
 * to the view model.
 */
package com.lorroza.android.payments.ui.payment.detail

import com.lorroza.android.payments.tracking.PaymentsEventTracker

internal class ConfirmAcceptDisputeClick(
    private val tracker: PaymentsEventTracker,
    private val viewModel: PaymentDetailViewModel
) : () -> Unit {
    override fun invoke() {
        tracker.onAcceptDispute()
        viewModel.dispatchAction(PaymentDetailAction.ConfirmAcceptDispute)
    }
}
