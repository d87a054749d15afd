/*
 * Wraps a WebView so that each page load goes through one routing path. Whitelisted URLs get the
 * interceptor's query parameters and the network client's identifying headers. Other URLs are
 * offered to an outside app. Main-frame navigations started by the page re-enter the same path
 * through the client's shouldOverrideUrlLoading. loadedUrls links each load to its later finish or
 * failure callback. Each page event is posted with postImmediate before it reaches
 * loadingEventHooks.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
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

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.editor.LoadingEventHooks
import com.lorroza.android.core.editor.MediaSelectionCallback
import com.lorroza.android.core.editor.RequestInterceptor
import com.lorroza.android.core.extensions.postImmediate
import com.lorroza.android.deeplink.util.IntentSupportChecker
import com.lorroza.android.mobileweb.network.NetworkClient
import com.lorroza.android.mobileweb.script.ScriptLoader
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.featureflags.MobileV7EnvironmentFeatureFlag

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * WebView for use with the Squarespace editor.
 *
 * When a [RequestInterceptor] is set, whitelisted URLs are loaded with its query parameters and the
 * [NetworkClient]'s identifying headers added; other URLs are offered to an external app instead.
 *
 * Page events are reported to the [LoadingEventHooks].
 */
@AndroidEntryPoint(WebView::class)
class EditorWebView @JvmOverloads constructor(
 context: Context,
 attr: AttributeSet? = null,
 defStyleAttr: Int = android.R.attr.webViewStyle
) : Hilt_EditorWebView(context, attr, defStyleAttr) {
 /**
  * Holds the final URLs, with parameters added, that this view asked to load. Each URL is added
  * after its load is issued and removed on page finish or on a main-frame error. Because it is a
  * set, a URL loaded twice before it finishes is recorded once.
  */
 private val loadedUrls = mutableSetOf<String>()

 @Inject
 lateinit var scriptLoader: ScriptLoader
 @Inject
 lateinit var networkClient: NetworkClient
 @Inject
 lateinit var mobileV7EnvironmentFeatureFlag: MobileV7EnvironmentFeatureFlag
 @Inject
 internal lateinit var intentSupportChecker: IntentSupportChecker

 var loadingEventHooks: LoadingEventHooks? = null
 var requestInterceptor: RequestInterceptor? = null
 var mediaSelectionCallback: MediaSelectionCallback? = null

 init {
  webViewClient = DefaultWebViewClient()
  webChromeClient = DefaultWebChromeClient()

  settings.apply {
   javaScriptEnabled = true
   databaseEnabled = true
   setAllowFileAccess(false)
   setAllowFileAccessFromFileURLs(false)
   setAllowUniversalAccessFromFileURLs(false)
   domStorageEnabled = true
   defaultTextEncodingName = "utf-8"

   // Mixed content is allowed only when one of the two debug flags is set; otherwise the WebView
   // default applies.
   if (mobileV7EnvironmentFeatureFlag.isEmulatorDebug ||
    mobileV7EnvironmentFeatureFlag.isPhysicalDeviceDebug
   ) {
    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
   }

   cacheMode = WebSettings.LOAD_DEFAULT

   useWideViewPort = true
   loadWithOverviewMode = true

   builtInZoomControls = false
   displayZoomControls = false
  }

  setLayerType(View.LAYER_TYPE_HARDWARE, null)

  setWebContentsDebuggingEnabled(false)
 }

 /**
  * The init block installs a DefaultWebViewClient, and any other client throws. This keeps
  * interception, navigation routing and event reporting in place.
  */
 override fun setWebViewClient(client: WebViewClient) {
  if (client !is DefaultWebViewClient) {
   throw IllegalAccessException("WebViewClients should not be set on a EditorWebView as it has it's own DefaultClient")
  }
  super.setWebViewClient(client)
 }

 /**
  * Loads from outside code are marked as not internal. Page-driven main-frame navigation arrives
  * with true through shouldOverrideUrlLoading.
  */
 override fun loadUrl(url: String) {
  loadUrl(url, false)
 }

 private fun loadUrl(url: String, isInternalRequest: Boolean) {
  loadUrl(url, emptyMap(), isInternalRequest)
 }

 override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
  loadUrl(url, additionalHttpHeaders, false)
 }

 private fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>, isInternalRequest: Boolean) {
  // Without a Request Interceptor, load like a plain WebView
  if (requestInterceptor == null) {
   super.loadUrl(url, additionalHttpHeaders)
   return
  }

  val requestInterceptor = requestInterceptor!!

  if (requestInterceptor.isWhitelisted(url)) {
   val newUrl = url.toHttpUrlOrNull()
    ?.newBuilder()
    ?.addQueryParameters(requestInterceptor.getQueryParams())
    ?.build()
    ?.toString()

   if (newUrl != null) {
    this.postImmediate {
     // This is read before super.loadUrl changes the current URL. When the target equals the page
     // already shown, reload() is called as well.
     val isSameUrl = newUrl == this.url

     loadingEventHooks?.onUrlChange(newUrl, isInternalRequest)

     super.loadUrl(newUrl, additionalHttpHeaders + networkClient.identifyingHeaders)

     if (isSameUrl) {
      reload()
     }

     LOG.info { "Loading new Url : $newUrl" }

     // Recorded here so that onPageFinished can match the finish to this load.
     loadedUrls += newUrl
    }
    return
   }
  } else {
   loadExternal(url)
   return
  }

  // Reached only when a whitelisted URL cannot be parsed by OkHttp, so no parameters could be
  // added.
  LOG.error { "Failed to load $url with params ${requestInterceptor.getQueryParams()}" }
 }

 /**
  * Clear the WebView contents & stop loading
  */
 internal fun clear() {
  // Calls super.loadUrl so that the blank page skips the interceptor. It is also not put in
  // loadedUrls, so its finish is logged as unexpected.
  stopLoading()
  super.loadUrl("about:blank")
 }

 /**
  * Builds an ACTION_VIEW intent and shows the confirm dialog only if some app can handle it. The
  * activity starts only when the user presses the positive button; otherwise a warning is logged.
  */
 fun loadExternal(url: String) {
  val externalIntentAlert = { intent: Intent ->
   MaterialAlertDialogBuilder(context)
    .setTitle(R.string.dialog_title_editor_external_url)
    .setMessage(R.string.dialog_message_editor_external_url)
    .setPositiveButton(R.string.dialog_button_open) { _, _ -> context.startActivity(intent) }
    .setNegativeButton(R.string.dialog_button_open_external_app_cancel, null)
    .show()
  }

  Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
   .takeIf { intentSupportChecker.canSupport(it) }
   ?.let(externalIntentAlert)
   ?: LOG.warn { "External URL $url cannot be opened by any app on this device" }
 }

 fun setPinchToZoomEnabled(enabled: Boolean) {
  settings.builtInZoomControls = enabled
 }

 /**
  * zoomOut() returns false once no further zoom out is possible. The loop stops then, or after
  * MAX_ZOOM_TIME_SECONDS, whichever comes first.
  */
 fun resetZoom() {
  val timeout = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(MAX_ZOOM_TIME_SECONDS)
  while (zoomOut() && System.currentTimeMillis() < timeout) {
  }
 }

 /**
  * addQueryParameter appends rather than replaces. A name already in the URL therefore appears
  * twice.
  */
 private fun HttpUrl.Builder.addQueryParameters(params: Map<String, String>) = this.apply {
  params.forEach { addQueryParameter(it.key, it.value) }
 }

 /**
  * Routes main-frame navigation through [loadUrl], serves requests through the [ScriptLoader] and
  * [NetworkClient], and reports page events to the [loadingEventHooks]
  */
 inner class DefaultWebViewClient : WebViewClient() {
  /**
   * Main-frame requests return true, which cancels the WebView's own navigation, and are re-issued
   * through loadUrl with their request headers and the internal flag set. Subframe requests return
   * false and load normally.
   */
  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
   return if (view !is EditorWebView) {
    false
   } else {
    if (request.isForMainFrame) {
     view.loadUrl(
      request.url.toString(),
      request.requestHeaders ?: emptyMap(),
      true
     )
     true
    } else {
     false
    }
   }
  }

  override fun onPageStarted(
   view: WebView?,
   url: String,
   favicon: Bitmap?
  ) {
   this@EditorWebView.postImmediate {
    loadingEventHooks?.onPreLoad(url)

    // Runs on every page start, so each new document gets the flag.
    view?.evaluateJavascript("window.MOBILEAPP = true;", null)
   }
   super.onPageStarted(view, url, favicon)
  }

  override fun onPageFinished(
   view: WebView,
   url: String
  ) {
   super.onPageFinished(view, url)

   this@EditorWebView.postImmediate {
    // remove() is true only for URLs recorded by loadUrl. Any other finished URL, such as the
    // blank page from clear(), logs a warning and does not call onPostLoad.
    if (loadedUrls.remove(url)) {
     LOG.info { "Loaded page : $url" }
     loadingEventHooks?.onPostLoad(url)
    } else {
     LOG.warn { "Unexpected page load: $url" }
    }
   }
  }

  override fun onReceivedError(
   view: WebView,
   request: WebResourceRequest,
   error: WebResourceError
  ) {
   super.onReceivedError(view, request, error)
   LOG.warn { "Received error: ${error.errorCode}" }
   onError(request, "WebViewClient_Error_${error.errorCode}")
  }

  override fun onReceivedHttpError(
   view: WebView,
   request: WebResourceRequest,
   response: WebResourceResponse
  ) {
   super.onReceivedHttpError(view, request, response)
   LOG.warn { "Received http error: ${response.statusCode}" }
   onError(request, "Http_Error_${response.statusCode}")
  }

  /**
   * Only main-frame failures blank the page, forget the URL and report a message such as
   * "Http_Error_404". Subresource errors are only logged.
   */
  private fun onError(request: WebResourceRequest, message: String) {
   if (request.isForMainFrame) {
    this@EditorWebView.postImmediate {
     clear()
     loadedUrls -= request.url.toString()

     loadingEventHooks?.onFailure(message)
    }
   }
  }

  override fun shouldInterceptRequest(
   view: WebView,
   request: WebResourceRequest
  ): WebResourceResponse? {
   // A response from scriptLoader.load wins. Otherwise the network response is passed through
   // inject. If that yields null, the WebView fetches the request itself.
   return scriptLoader.load(request) ?: scriptLoader.inject(
    networkClient.execute(request)
   ) ?: super.shouldInterceptRequest(view, request)
  }

  override fun onPageCommitVisible(
   view: WebView?,
   url: String
  ) {
   super.onPageCommitVisible(view, url)

   this@EditorWebView.postImmediate {
    loadingEventHooks?.onBeginRender(url)
   }
  }
 }

 /**
  * Passes file picking, progress, unload prompts and console output from the page to this view's
  * hooks and logger.
  */
 inner class DefaultWebChromeClient : WebChromeClient() {
  override fun onShowFileChooser(
   webView: WebView?,
   filePathCallback: ValueCallback<Array<Uri>>?,
   fileChooserParams: FileChooserParams?
  ): Boolean {
   // Returning false lets the WebView cancel the chooser. Returning true hands the ValueCallback
   // to mediaSelectionCallback, which must then invoke it.
   if (mediaSelectionCallback == null) {
    return false
   }

   filePathCallback?.let {
    mediaSelectionCallback?.onMediaSelectionRequested(it)
   }

   return true
  }

  override fun onProgressChanged(
   view: WebView?,
   newProgress: Int
  ) {
   super.onProgressChanged(view, newProgress)

   this@EditorWebView.postImmediate {
    loadingEventHooks?.onProgress(newProgress)
   }
  }

  override fun onJsBeforeUnload(
   view: WebView?,
   url: String?,
   message: String?,
   result: JsResult?
  ): Boolean {
   // A non-null result is confirmed at once, so the page's leave prompt never blocks navigation.
   if (result == null) {
    return super.onJsConfirm(view, url, message, result)
   }

   // Always allow leaving the page
   result.confirm()
   return true
  }

  /**
   * Returning true marks the message as handled after it is logged at debug level.
   */
  override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
   LOG.debug("${cm.message()} -- From line ${cm.lineNumber()} of ${cm.sourceId()}")
   return true
  }
 }

 companion object {
  /**
   * Upper bound, in seconds, for the zoom-out loop in resetZoom.
   */
  private const val MAX_ZOOM_TIME_SECONDS = 2L

  internal val LOG = Logger("WebView Console")

  /**
   * Request code used when picking an image.
   */
  const val IMAGE_PICKER_REQUEST = 4096
 }
}
