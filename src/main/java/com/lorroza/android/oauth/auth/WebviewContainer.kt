/*
 * Abstracts a WebView host: attach clients, load a URL, and clean up afterwards.
 */
package com.lorroza.android.oauth.auth

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

interface WebviewContainer {
    fun attachWebviewClient(webViewClient: WebViewClient)
    fun attachChromeClient(chromeClient: WebChromeClient)
    fun load(url: String)
    fun cleanUp()
}
