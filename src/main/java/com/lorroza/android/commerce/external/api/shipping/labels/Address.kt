/*
 * Holds a postal address for shipping labels, in which street2, region and phone may be null.
 */
package com.lorroza.android.commerce.external.api.shipping.labels

data class Address(
    val name: String,
    val street1: String,
    val street2: String?,
    val city: String,
    val region: String?,
    val postalCode: String,
    val countryCode: String,
    val phone: String?)
