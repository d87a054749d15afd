/*
 * Runs script in the given WebView through postImmediate and hands the result of
 * evaluateJavascript, a JSON-encoded string, to the optional callback.
 */
package com.lorroza.android.mobileweb.bridge

import android.webkit.WebView
import com.lorroza.android.core.extensions.postImmediate

class JavascriptExecutor(private val webView: WebView) {
  fun execute(javaScript: String, callback: ((String) -> Unit)? = null) {
    webView.postImmediate {
      webView.evaluateJavascript(javaScript) { returnValue ->
        callback?.invoke(returnValue)
      }
    }
  }
}
