package com.lorroza.android.mobileweb.bridge

import android.webkit.WebView

import com.google.gson.Gson
import com.lorroza.android.mobileweb.ui.MobileWebViewModel

import javax.inject.Inject

class MobileWebBridgeFactory @Inject constructor(
    private val gson: Gson
) {
    /**
     * Create a [MobileWebBridge] for a given WebView and ViewModel.
     *
     * Adds a new Javascript interface to the WebView
     * and returns the MobileWebBridge that was created.
     */
    fun create(webView: WebView, viewModel: MobileWebViewModel): MobileWebBridge {
        // One executor is shared by the bridge and its PromiseExecutor, so both run script in this
        // same WebView.
        val javascriptExecutor = JavascriptExecutor(webView)

        return MobileWebBridge(
            viewModel,
            javascriptExecutor,
            PromiseExecutor(javascriptExecutor),
            gson
        ).apply {
            // Registered under INTERFACE_NAME, the name page script uses to reach the bridge.
            webView.addJavascriptInterface(this, MobileWebBridge.INTERFACE_NAME)
        }
    }
}
