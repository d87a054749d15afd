/*
 * Identifies a payment at a location; only transactionId may be null.
 */
package com.lorroza.android.commerce.pos.api.cart

data class PaymentToken(
        val locationId: String,
        val clientTransactionId: String,
        val transactionId: String?,
        // The payment type
        val type: String,
)
