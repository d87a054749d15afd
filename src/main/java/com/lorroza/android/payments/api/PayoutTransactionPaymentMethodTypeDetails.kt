/*
 * Payment method type of a payout transaction, with optional card and direct-debit subtypes.
 */
package com.lorroza.android.payments.api

data class PayoutTransactionPaymentMethodTypeDetails(
    val paymentMethodType: com.lorroza.android.payments.api.PaymentMethodType,
    val cardType: CardType?,
    val directDebitType: DirectDebitType?
)
