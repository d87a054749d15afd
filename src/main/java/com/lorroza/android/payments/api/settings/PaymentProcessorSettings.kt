/*
 * Holds the three processor settings blocks that one settings request returns.
 */
package com.lorroza.android.payments.api.settings

data class PaymentProcessorSettings(
    val stripeSettings: StripeSettings,
    val paypalSettings: PaypalSettings,
    val sqspPaymentsSettings: SqspPaymentsSettings,
)
