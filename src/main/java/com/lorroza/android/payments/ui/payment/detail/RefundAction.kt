/*
 * Refund menu handler built like PrintOrderAction: with one order it opens the refund dialog,
 * passing the payment's maximum refundable amount, and with several it raises the multiple-order
 * alert for Refund.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.runtime.MutableState

import com.lorroza.android.payments.ui.payment.refund.RefundViewModel

internal class RefundAction(
    private val orderReferences: List<OrderReferenceRenderable>,
    private val contentState: PaymentDetailState.Content,
    private val onShowMultipleOrderAlert: (MenuActionItem) -> Unit,
    private val refundViewModel: RefundViewModel,
    private val showMenuState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // An empty list matches neither branch, so nothing opens.
        when {
            orderReferences.size == 1 -> {
                showRefundDialog(
                    refundViewModel,
                    contentState.payment.maxRefundableAmount
                )
            }
            orderReferences.size > 1 -> {
                onShowMultipleOrderAlert(MenuActionItem.Refund)
            }
        }
        // The menu closes whichever branch ran.
        showMenuState.value = false
    }
}
