/*
 * Holds the connected flag of the stripeSettings block in the response.
 */
package com.lorroza.android.payments.api.settings

data class StripeSettings(
    val connected: Boolean,
)
