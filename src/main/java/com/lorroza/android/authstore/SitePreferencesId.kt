/*
 * Pairs two strings, compared by value as a data class.
 */
package com.lorroza.android.authstore

data class SitePreferencesId(
        val id: String,
        val identifier: String
)
