/*
 * Holds a store's settings, currently just the selected currency string.
 */
package com.lorroza.android.siteconfig.datamodel

data class StoreSettings(
        val selectedCurrency: String
)
