/*
 * Actions for the refund screen: show the dialog with a maximum amount, hide it, or request a
 * refund.
 */
package com.lorroza.android.payments.ui.payment.refund

import com.lorroza.android.core.Action
import com.lorroza.android.money.Money

sealed class RefundViewAction : Action {
    data class Show(val maxRefundAmount: Money) : RefundViewAction()
    object Hide : RefundViewAction()
    /**
     * Sends both identifiers together with the amount to refund.
     */
    data class RequestRefund(
        val paymentId: String,
        val orderId: String,
        val refundAmount: Money,
    ) : RefundViewAction()
}
