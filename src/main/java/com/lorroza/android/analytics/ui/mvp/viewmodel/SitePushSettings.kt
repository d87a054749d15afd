/*
 * Groups a site's title, URL and identifier as one plain immutable value.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class SitePushSettings(val siteTitle: String, val siteUrl: String, val siteIdentifier: String)
