/*
 * Pairs a currency with an amount kept as a string.
 */
package com.lorroza.android.commerce.external.api.shipping.labels

data class Price(
    val currency: String,
    val value: String
)
