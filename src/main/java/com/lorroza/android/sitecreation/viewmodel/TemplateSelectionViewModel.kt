/*
 * Loads the template-selection page in a WebView and reports how the load goes. start stores the
 * path, then emits a TemplateLoadRequest whose URL is built from clientDepot's scheme and host,
 * together with the bridge and clients the view attaches. The WebViewClient callbacks toggle
 * progress, record start, success or failure through opEventLogger, and turn errors into
 * SiteWebViewException on errorObservable. start must run before any callback fires, because
 * buildUrl and onReceivedError read the lateinit path.
 */
package com.lorroza.android.sitecreation.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class TemplateSelectionViewModel @Inject constructor(
        private val clientDepot: ClientDepot,
        private val opEventLogger: OpEventLogger
) : RxViewModel() {

    companion object {
        private const val OP_EVENT_FEATURE = "Site Selection"
        private const val OP_EVENT_ACTION_LOAD = "load"

        val LOG = Logger(TemplateSelectionViewModel::class.java)
    }
    /**
     * Set inside start; reading it before then throws.
     */
    private lateinit var templateSelectionUrlPath: String

    /**
     * Any error sets this, and each page start clears it, so a finish callback that follows an
     * error neither hides progress nor logs success.
     */
    private var didLastRequestFail = false

    val errorObservable: Subject<Throwable> = PublishSubject.create()
    val loadContentObservable: Subject<TemplateLoadRequest> = PublishSubject.create()
    val showProgressObservable: Subject<Boolean> = PublishSubject.create()
    val closeObservable: Subject<Unit> = PublishSubject.create()
    val siteSelectionResultObservable: Subject<String> = PublishSubject.create()

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            this@TemplateSelectionViewModel.onPageStarted()
            super.onPageStarted(view, url, favicon)
        }
        override fun onPageFinished(view: WebView?, url: String?) {

            this@TemplateSelectionViewModel.onPageFinished()
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            request?.url?.toString()?.let {
                // Only failures of the selection page itself are reported; failures of other
                // resources on the page just go to super.
                if (it.endsWith(templateSelectionUrlPath)) {
                    this@TemplateSelectionViewModel.onPageError(it,error?.description?.toString() ?: "onReceivedError")
                }
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {

            // SSL errors are reported for any URL, not only the selection page, and the base
            // implementation then cancels the load.
            error?.url?.let {
                this@TemplateSelectionViewModel.onPageError(it, error.toString())
            }
            super.onReceivedSslError(view, handler, error)
        }

    }

    private val chromeClient = object: WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.let {
                LOG.debug { "Console: ${it.messageLevel()} ${it.sourceId()} ${it.message()}" }
            }
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * Both bridge callbacks post through mainHandler, so subscribers get the payload and close
     * events on the main thread whatever thread the bridge calls from.
     */
    private val jsBridge: SiteCreationJsBridge = SiteCreationJsBridge(
            { sitePayload ->
                mainHandler.post {
                    siteSelectionResultObservable.onNext(sitePayload)
                }
            },
            {
                mainHandler.post {
                    closeObservable.onNext(Unit)
                }
            }
    )

    fun start(siteSelectionPath: String) {
        initialize {
            templateSelectionUrlPath = siteSelectionPath
        }
        // This runs outside initialize, so every start call emits a fresh load request.
        loadWebview()
    }

    private fun loadWebview() {
        loadContentObservable.onNext(TemplateLoadRequest(getTemplateSelectionUrl(), jsBridge, webViewClient, chromeClient))
    }

    private fun onPageStarted() {
        didLastRequestFail = false
        showProgressObservable.onNext(true)
        opEventLogger.start(feature = OP_EVENT_FEATURE, action = OP_EVENT_ACTION_LOAD)
    }
    private fun onPageFinished() {
        if (!didLastRequestFail) {
            showProgressObservable.onNext(false)
            opEventLogger.success(feature = OP_EVENT_FEATURE, action = OP_EVENT_ACTION_LOAD)
        }
    }

    private fun onPageError(url: String, description: String) {
        didLastRequestFail = true
        val exception = SiteWebViewException(description,url)
        errorObservable.onNext(exception)
        opEventLogger.fail(feature = OP_EVENT_FEATURE, action = OP_EVENT_ACTION_LOAD, error = description, exception = exception)
        LOG.error("Failed to load template: $description", exception)
    }

    fun onRetry() {
        // Retry re-emits the same request; didLastRequestFail is cleared by the next
        // onPageStarted, not here.
        loadWebview()
    }

    fun onCancelled() {
        closeObservable.onNext(Unit)
    }

    private fun getTemplateSelectionUrl(): String {
        return buildUrl()
    }

    internal fun buildUrl(): String {
        return Uri.Builder()
                .scheme(clientDepot.hostScheme)
                .authority("www." + clientDepot.hostUrl)
                .encodedPath(templateSelectionUrlPath)
                .build()
                .toString()

    }
}
