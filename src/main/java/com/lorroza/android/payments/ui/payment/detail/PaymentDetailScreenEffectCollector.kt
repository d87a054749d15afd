package com.lorroza.android.payments.ui.payment.detail

import android.content.Context

import com.lorroza.android.payments.ui.payment.refund.RefundViewEffect

import kotlinx.coroutines.flow.FlowCollector

/**
 * A simple view effect collector that reacts to a successful refund event.
 * Note this is not a Composable!
 *
 */
internal class PaymentDetailScreenEffectCollector(
    private val viewModel: PaymentDetailViewModel,
    private val paymentId: String,
    private val activity: Context,
) : FlowCollector<RefundViewEffect> {

    /**
     * Only RefundSucceeded is handled. Other effects are ignored, and the detail for the same
     * paymentId is reloaded so the screen shows the refunded state.
     */
    override suspend fun emit(effect: RefundViewEffect) {
        if (effect == RefundViewEffect.RefundSucceeded) {
            showSuccessToast(activity)
            viewModel.dispatchAction(PaymentDetailAction.LoadDetail(paymentId))
        }
    }
}
