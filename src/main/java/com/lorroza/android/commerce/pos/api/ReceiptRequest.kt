package com.lorroza.android.commerce.pos.api

/**
 * The Receipt Request. Used for sending a receipt to an email address.
 *
 * @param emailAddress The email address to send the receipt to.
 * @param orderId The order ID to send the receipt for.
 */
data class ReceiptRequest(
    val emailAddress: String,
    val orderId: String
)
