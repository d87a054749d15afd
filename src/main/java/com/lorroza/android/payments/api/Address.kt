package com.lorroza.android.payments.api

/**
 * This object denotes a postal address.
 */
data class Address(
        val line1: String,
        val line2: String?,
        val city: String,
        val region: String,
        val postalCode: String,
        val country: String
)
