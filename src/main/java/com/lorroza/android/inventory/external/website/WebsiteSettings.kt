/*
 * Holds a selected currency string and a measurement standard stored as an Int.
 */
package com.lorroza.android.inventory.external.website

data class WebsiteSettings(
    val selectedCurrency: String,

    val measurementStandard: Int
)
