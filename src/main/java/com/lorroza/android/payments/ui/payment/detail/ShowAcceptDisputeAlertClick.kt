/*
 * Click handler that only dispatches ShowAcceptDisputeAlert to the view model and records no
 * tracking event.
 */
package com.lorroza.android.payments.ui.payment.detail

internal class ShowAcceptDisputeAlertClick(
    private val viewModel: PaymentDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatchAction(PaymentDetailAction.ShowAcceptDisputeAlert)
    }
}
