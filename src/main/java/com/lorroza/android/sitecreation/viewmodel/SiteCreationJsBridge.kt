/*
 * Lets page JavaScript in a WebView call createSite with a payload string or call close, each
 * forwarding to the matching constructor callback.
 */
package com.lorroza.android.sitecreation.viewmodel

import android.webkit.JavascriptInterface

class SiteCreationJsBridge(
    private val onCreateSite: (String) -> Unit,
    private val onClose: () -> Unit
) {
    @JavascriptInterface
    fun createSite(payload: String) {
        onCreateSite(payload)
    }

    @JavascriptInterface
    fun close(){
        onClose()
    }
}
