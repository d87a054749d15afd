/*
 * Address for a tax-rate request; only the country is non-null.
 */
package com.lorroza.android.commerce.pos.api.settings

data class TaxRateRequest(
        val street1: String?,
        val street2: String?,
        val city: String?,
        val region: String?,
        val postalCode: String?,
        val country: String)
