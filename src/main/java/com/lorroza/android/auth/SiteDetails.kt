/*
 * Holds a site's domain, authentic URL and title for display.
 */
package com.lorroza.android.auth

data class SiteDetails(val primaryDomain: String?, val authenticUrl: String, val title: String)
