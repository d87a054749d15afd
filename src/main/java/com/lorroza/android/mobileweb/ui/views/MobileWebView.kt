package com.lorroza.android.mobileweb.ui.views

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.editor.LoadingEventHooks
import com.lorroza.android.core.editor.MediaSelectionCallback
import com.lorroza.android.core.extensions.postImmediate
import com.lorroza.android.deeplink.util.IntentSupportChecker
import com.lorroza.android.mobileweb.R
import com.lorroza.android.mobileweb.network.MobileWebRequestInterceptor
import com.lorroza.android.mobileweb.network.NetworkClient
import com.lorroza.android.mobileweb.script.ScriptLoader

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@AndroidEntryPoint(WebView::class)
class MobileWebView
@JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.webViewStyle
) : Hilt_MobileWebView(context, attr, defStyleAttr) {

    /**
     * A callback that receives the loading lifecycle events of the WebView
     */
    var loadingEventHooks: LoadingEventHooks? = null
    var mediaSelectionCallback: MediaSelectionCallback? = null

    /**
     * Decides which Urls load in this view, which are opened externally and which are blocked,
     * and supplies the query parameters added to loaded Urls
     */
    var requestInterceptor: MobileWebRequestInterceptor? = null

    // Holds Urls loaded through the interceptor whose page has not yet finished or failed. Entries
    // are removed in onPageFinished and in onError for main-frame failures.
    internal val loadedUrls: MutableSet<String> = mutableSetOf()

    @Inject
    lateinit var scriptLoader: ScriptLoader

    @Inject
    lateinit var networkClient: NetworkClient

    @Inject
    internal lateinit var intentSupportChecker: IntentSupportChecker


    init {
        DefaultWebViewClient().also { client -> this.webViewClient = client }
        DefaultWebChromeClient().also { client -> this.webChromeClient = client }
        settings.apply {
            javaScriptEnabled = true
            databaseEnabled = true
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
            defaultTextEncodingName = "utf-8"
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = false
            displayZoomControls = false
        }

        setLayerType(LAYER_TYPE_HARDWARE, null)

        // This setting is static and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Overrides [WebView.setWebViewClient] to protect against using the incorrect WebViewClient.
     * Only a [DefaultWebViewClient] is accepted; any other client throws [IllegalAccessException]
     */
    override fun setWebViewClient(client: WebViewClient) {
        // init passes a DefaultWebViewClient through this override. Any later attempt to set
        // another client throws.
        when (client) {
            is DefaultWebViewClient -> super.setWebViewClient(client)
            else -> throw IllegalAccessException(
                    "WebViewClients should not be set on a EditorWebView as it has it's own DefaultClient"
            )
        }
    }

    // Loads from outside callers are marked as not internal.
    override fun loadUrl(url: String) {
        loadUrl(url, false)
    }

    /**
     * Loads an Url and signals whether the Url comes from navigation within the page
     * or from a caller of the MobileWebView.
     *
     * @param url The URL to load on the WebView
     * @param isInternalRequest Whether or not the Url comes from navigation within the page
     */
    private fun loadUrl(url: String, isInternalRequest: Boolean) {
        loadUrl(url, emptyMap(), isInternalRequest)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        loadUrl(url, additionalHttpHeaders, false)
    }

    private fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>, isInternalRequest: Boolean) {
        // Without an interceptor the Url loads unchanged. No hooks are called and nothing is
        // recorded, so its onPageFinished is logged as unexpected.
        requestInterceptor?.let { interceptor ->
            when {
                // Urls outside the whitelist are offered to external apps
                !interceptor.isWhitelisted(url) -> loadExternal(url)
                interceptor.isBlocked(url) -> LOG.warn { "Attempt to load blocked url $url" }
                else -> {
                    val newUrl = url.toHttpUrlOrNull()?.newBuilder()
                            ?.addQueryParameters(interceptor.getQueryParams())
                            ?.build()
                            ?.toString()
                    if (newUrl != null) {
                        postImmediate {
                            // Captured before super.loadUrl, so the comparison is against the page
                            // shown before this load. When the target equals the current Url,
                            // reload() runs as well so the page is fetched again.
                            val shouldReload = newUrl == this.url
                            loadingEventHooks?.onUrlChange(newUrl, isInternalRequest)
                            super.loadUrl(newUrl, additionalHttpHeaders)
                            if (shouldReload) reload()
                            LOG.info { "Loading new Url : $newUrl" }
                            // Every Url loaded through the interceptor is recorded here.
                            // onPageFinished removes it and reports onPostLoad only when the
                            // finished Url matches this exact string, query parameters included.
                            loadedUrls.add(newUrl)
                        }
                    } else {
                        LOG.error { "Failed to load $url with params ${interceptor.getQueryParams()}" }
                    }
                }
            }
        } ?: super.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * Stops loading and resets the loaded editor Url by clearing the webview with about:blank.
     */
    internal fun clear() {
        stopLoading()
        // Goes through super so about:blank bypasses the interceptor and is not recorded. Its
        // onPageFinished is therefore logged as unexpected.
        super.loadUrl("about:blank")
    }

    /**
     * Allows the editor to open external links, should display an prompt showing that the link is
     * external and ensure that the device is able to open a browser or app that can show the external.
     *
     * @param url External url that should be loaded
     */
    private fun loadExternal(url: String) {
        val dialog: AlertDialog? = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(url)).let { intent ->
                    when {
                        // The dialog is shown only when some app can handle the intent. Otherwise
                        // dialog stays null and only a warning is logged.
                        intentSupportChecker.canSupport(intent) -> MaterialAlertDialogBuilder(context)
                                .setTitle(R.string.dialog_title_editor_external_url)
                                .setMessage(R.string.dialog_message_editor_external_url)
                                .setPositiveButton(R.string.dialog_button_open) { _, _ ->
                                    context.startActivity(intent)
                                }
                                .setNegativeButton(R.string.dialog_button_open_external_app_cancel, null)
                                .show()
                        else -> null
                    }
                }
        if (dialog == null) {
            LOG.warn { "External URL $url cannot be opened by any app on this device" }
        }
    }

    /**
     * Extension function that adds all given query parameters to an [HttpUrl.Builder]
     */
    private fun HttpUrl.Builder.addQueryParameters(params: Map<String, String>): HttpUrl.Builder {
        // addQueryParameter appends rather than replaces. A key already present in the Url ends up
        // repeated, as in "?k=a&k=v".
        params.forEach { addQueryParameter(it.key, it.value) }
        return this
    }

    /**
     * Primary default WebChromeClient that holds reference to the [MobileWebView]. Implements
     * [WebChromeClient.onProgressChanged] to update the progress of the WebView to [LoadingEventHooks.onProgress]
     * if a [LoadingEventHooks] has been attached to the [MobileWebView]
     *
     */
    inner class DefaultWebChromeClient : WebChromeClient() {

        /**
         * Passes file chooser requests to the attached [MediaSelectionCallback]
         */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            val callback = mediaSelectionCallback ?: return false
            filePathCallback?.let {
                callback.onMediaSelectionRequested(it, fileChooserParams)
            }
            // Returning true claims the file chooser request, so the WebView shows no chooser of
            // its own.
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            postImmediate { loadingEventHooks?.onProgress(newProgress) }
        }

        /**
         * Confirms beforeunload dialogs automatically so leaving a page is not held up.
         */
        override fun onJsBeforeUnload(webView: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return if (result == null) {
                super.onJsConfirm(webView, url, message, result)
            } else {
                result.confirm()
                true
            }
        }

        override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
            // Forward console output from within the WebView to the debug log
            LOG.debug("${cm.message()} -- From line ${cm.lineNumber()} of ${cm.sourceId()}")
            // Returning true marks the message as handled, so the WebView does not log it again.
            return true
        }
    }

    /**
     * Default and primary [WebViewClient] that holds reference to the [MobileWebView]. Implements
     * onPageStarted, onPageFinished callbacks to ensure lifecycle events are passed to [LoadingEventHooks]
     */
    inner class DefaultWebViewClient : WebViewClient() {

        /**
         * Override [WebViewClient.shouldOverrideUrlLoading] so main frame navigations go through
         * the request interceptor of the [MobileWebView].
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            // This inner return exits shouldOverrideUrlLoading directly. Main-frame navigations
            // return true because loadUrl performs, blocks or redirects them itself.
            return (view as? MobileWebView)?.let { webView ->
                return when {
                    request.isForMainFrame -> {
                        // Flagged as internal so hooks can tell in-page navigation apart from
                        // loads started by callers.
                        webView.loadUrl(
                                url = request.url.toString(),
                                additionalHttpHeaders = request.requestHeaders ?: mapOf(),
                                isInternalRequest = true
                        ); true
                    }
                    // Other frames are loaded by the WebView itself
                    else -> false
                }
            } ?: false
        }

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            // Posted before super so the pre-load hook is queued as soon as the page starts.
            postImmediate { loadingEventHooks?.onPreLoad(url) }
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Passes pages loaded through this view to [LoadingEventHooks.onPostLoad] and logs unexpected ones
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            postImmediate {
                if (loadedUrls.remove(url)) {
                    LOG.info { "Loaded page : $url" }
                    loadingEventHooks?.onPostLoad(url)
                } else {
                    LOG.warn { "Unexpected page load: $url" }
                }
            }
        }

        /**
         * Logs  [WebView] errors and passes it to the [LoadingEventHooks].
         *
         * @see [WebViewClient.onReceivedError]
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            LOG.warn { "Received error: ${error.errorCode}" }
            onError(request, "WebViewClient_Error_${error.errorCode}")
        }

        /**
         * Logs [WebView] HTTP errors and passes it to the [LoadingEventHooks].
         *
         * @see [WebViewClient.onReceivedHttpError]
         */
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
            super.onReceivedHttpError(view, request, response)
            LOG.warn { "Received http error: ${response.statusCode}" }
            onError(request, "Http_Error_${response.statusCode}")
        }

        private fun onError(request: WebResourceRequest, message: String) {
            when {
                // Only main-frame failures blank the page and report onFailure. Subresource errors
                // are only logged.
                request.isForMainFrame -> postImmediate {
                    clear()
                    // Dropped so a later matching onPageFinished is not reported as a successful
                    // load.
                    loadedUrls.remove(request.url.toString())
                    loadingEventHooks?.onFailure(message)
                }
            }
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // Scripts from scriptLoader take precedence. Otherwise the request is run by
            // networkClient and passed through inject. If both yield null, the WebView loads it
            // itself.
            return scriptLoader.load(request) ?: scriptLoader.inject(networkClient.execute(request))
            ?: super.shouldInterceptRequest(view, request)
        }

        override fun onPageCommitVisible(view: WebView?, url: String) {
            super.onPageCommitVisible(view, url)
            postImmediate { loadingEventHooks?.onBeginRender(url) }
        }
    }

    companion object {
        const val MEDIA_PICKER_REQUEST = 0x1001
        private val LOG = Logger(Companion::class)
    }
}
