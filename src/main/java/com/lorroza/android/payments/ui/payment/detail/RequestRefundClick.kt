/*
 * Turns a chosen refund amount into a RequestRefund action on the refund view model, for a fixed
 * payment id.
 */
package com.lorroza.android.payments.ui.payment.detail

import com.lorroza.android.money.Money
import com.lorroza.android.payments.ui.payment.refund.RefundViewAction
import com.lorroza.android.payments.ui.payment.refund.RefundViewModel

internal class RequestRefundClick(
    private val refundViewModel: RefundViewModel,
    private val paymentId: String,
    private val orderReferences: List<OrderReferenceRenderable>
) : (Money) -> Unit {
    override fun invoke(refundAmount: Money) {
        // Requires at least one order reference: the order id comes from the first one, and
        // first() throws on an empty list.
        refundViewModel.dispatchAction(
            RefundViewAction.RequestRefund(
                paymentId = paymentId,
                orderId = orderReferences.first().referenceId,
                refundAmount = refundAmount
            )
        )
    }
}
