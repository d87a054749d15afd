/*
 * Pairs a site id with the identifier AuthStore stores beside it.
 */
package com.lorroza.android.auth

data class SitePreferencesId(val id: String, val identifier: String)
