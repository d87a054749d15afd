/*
 * Supplies six PaymentEventType values to parameterized previews, which render one instance per
 * value in the order listed, from a paid event through the chargeback outcomes.
 */
package com.lorroza.android.payments.ui.payment.detail.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.lorroza.android.payments.api.PaymentEventType

class PreviewPaymentEventTypeProvider : PreviewParameterProvider<PaymentEventType> {
    override val values = sequenceOf(
        PaymentEventType.PAID,
        PaymentEventType.PARTIALLY_REFUNDED,
        PaymentEventType.REFUNDED,
        PaymentEventType.DISPUTED,
        PaymentEventType.CHARGEBACK_DEBITED,
        PaymentEventType.CHARGEBACK_RETURNED,
    )
}
