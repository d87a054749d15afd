/*
 * Carries a WebView load failure's description and the failing URL.
 */
package com.lorroza.android.sitecreation.viewmodel

data class SiteWebViewException(val description: String, val failingUrl: String) : RuntimeException()
