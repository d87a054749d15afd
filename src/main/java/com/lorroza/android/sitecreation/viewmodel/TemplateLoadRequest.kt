/*
 * Bundles the URL, JS bridge and both clients a WebView needs to load the template page.
 */
package com.lorroza.android.sitecreation.viewmodel

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

data class TemplateLoadRequest(val url: String, val jsBridge: SiteCreationJsBridge, val webViewClient: WebViewClient, val chromeClient: WebChromeClient)
