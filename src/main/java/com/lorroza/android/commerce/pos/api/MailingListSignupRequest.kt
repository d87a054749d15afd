/*
 * Mailing-list signup body pairing an email address with an order id.
 */
package com.lorroza.android.commerce.pos.api

data class MailingListSignupRequest(
    val emailAddress: String,
    val orderId: String
)
