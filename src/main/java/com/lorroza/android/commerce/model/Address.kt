/*
 * Mutable data class holding one postal address, where any field may be null.
 */
package com.lorroza.android.commerce.model

data class Address(
        var street1: String?,
        var street2: String?,
        var city: String?,
        var region: String?,
        var postalCode: String?,
        var country: String?
)
