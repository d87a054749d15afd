/*
 * Holds the preferred locale as a plain, unparsed string.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class PreferredLocale(val locale: String)
