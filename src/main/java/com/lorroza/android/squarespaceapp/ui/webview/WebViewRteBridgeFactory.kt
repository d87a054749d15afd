/*
 * Builds one WebViewRteBridge per WebView and block, sharing the injected Gson. It wraps the
 * WebView in a JavascriptExecutor for outbound scripts and registers the bridge as the page's
 * "app" interface for inbound events.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import android.webkit.WebView
import com.google.gson.Gson
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorPostViewModel
import javax.inject.Inject

class WebViewRteBridgeFactory @Inject constructor(
    private val gson: Gson
) {

    fun create(
        webView: WebView,
        blogEditorPostViewModel: BlogEditorPostViewModel,
        blockId: String
    ): WebViewRteBridge {
        val javascriptExecutor = JavascriptExecutor(webView)
        return WebViewRteBridge(blogEditorPostViewModel, javascriptExecutor, gson, blockId).also {
            webView.addJavascriptInterface(it, WebViewRteBridge.INTERFACE_NAME)
        }
    }
}
