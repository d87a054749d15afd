/*
 * Runs script in a WebView through postImmediate and hands the string result to a callback.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import android.webkit.WebView
import com.lorroza.android.core.extensions.postImmediate

class JavascriptExecutor(private val webView: WebView) {
    fun execute(javaScript: String, callback: ((String) -> Unit)? = null) {
        webView.postImmediate {
            // With a null callback the result is discarded.
            webView.evaluateJavascript(javaScript) { resultAsString ->
                callback?.invoke(resultAsString)
            }
        }
    }
}
