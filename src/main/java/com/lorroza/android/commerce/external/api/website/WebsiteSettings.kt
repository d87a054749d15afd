/*
 * Carries a website's selected currency and measurement standard as plain values.
 */
package com.lorroza.android.commerce.external.api.website

data class WebsiteSettings(
    val selectedCurrency: String,
    val measurementStandard: Int
)
