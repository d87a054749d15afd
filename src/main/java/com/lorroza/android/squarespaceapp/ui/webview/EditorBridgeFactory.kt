/*
 * Assembles an EditorBridge for one WebView from injected Gson, feature, flag and event-logging
 * services plus the caller's editor view models, then registers it on that WebView. Each create
 * call builds a fresh executor pair bound to the given WebView.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import android.webkit.WebView
import com.google.gson.Gson
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.mobileweb.bridge.PromiseExecutor
import com.lorroza.android.squarespaceapp.viewmodel.RteViewModel
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorSheetViewModel
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorViewModel
import com.lorroza.events.javascript.JavascriptEventLoggerBridge
import com.lorroza.reactnative.features.FeatureFlagRepository
import javax.inject.Inject

class EditorBridgeFactory @Inject constructor(
    private val gson: Gson,
    private val eventLoggerBridge: JavascriptEventLoggerBridge,
    private val featureClient: FeatureClient,
    private val featureFlagRepository: FeatureFlagRepository,
) {
    fun create(
        webView: WebView,
        editorViewModel: EditorViewModel,
        editorSheetViewModel: EditorSheetViewModel,
        rteViewModel: RteViewModel,
    ): EditorBridge {
        // The mobile web bridge executor is shared by the bridge and its promise executor.
        val javascriptExecutor = com.lorroza.android.mobileweb.bridge.JavascriptExecutor(webView)
        return EditorBridge(
            editorViewModel,
            editorSheetViewModel,
            rteViewModel,
            javascriptExecutor,
            PromiseExecutor(javascriptExecutor),
            gson,
            featureClient,
            featureFlagRepository,
            eventLoggerBridge
        ).also {
            // Registering under "SquarespaceApp" lets page scripts call the bridge's
            // JavaScript-interface methods; using also keeps the returned value as the bridge
            // itself.
            webView.addJavascriptInterface(it, "SquarespaceApp")
        }
    }
}
