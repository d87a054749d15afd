/*
 * Holds the accountConnected flag of the paypalSettings block in the response.
 */
package com.lorroza.android.payments.api.settings

data class PaypalSettings(
    val accountConnected: Boolean,
)
