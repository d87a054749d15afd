/*
 * Models the refund dialog as one of four states: hidden, ready with a maximum refund amount,
 * waiting on a request, or failed.
 */
package com.lorroza.android.payments.ui.payment.refund

import com.lorroza.android.core.State
import com.lorroza.android.money.Money
import com.lorroza.android.payments.api.RefundErrorType

sealed class RefundDialogState : State {
    object Hidden : RefundDialogState()
    data class Ready(val maxRefundAmount: Money) : RefundDialogState()
    object Requesting : RefundDialogState()
    /**
     * A null error stands for a failure without an error type.
     */
    data class Failed(val error: RefundErrorType?) : RefundDialogState()
}
