/*
 * Address value in which every field except the country may be null.
 */
package com.lorroza.android.commerce.pos.api.settings

data class TaxLocation(
        val street1: String?,
        val street2: String?,
        val city: String?,
        val region: String?,
        val postalCode: String?,
        val country: String)
