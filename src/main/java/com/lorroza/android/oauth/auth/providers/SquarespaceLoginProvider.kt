/*
 * Runs an OAuth login inside a WebView and reports progress, errors and back navigation to
 * OAuthConsumer. initialize() builds and attaches a WebViewClient and a WebChromeClient, tells the
 * consumer the login started, and loads the URL prepared by OAuthProtocolManager. Navigations the
 * WebView would follow pass through handleRedirectUri, which turns URIs with the configured
 * redirect scheme into a token exchange, a back navigation or a social-login hand-off. Six flags
 * are shared between the provider and the client callbacks. They decide whether start() reloads,
 * whether a finished page counts as loaded, and whether an error ends the attempt.
 */
package com.lorroza.android.oauth.auth.providers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.lorroza.android.commons.util.AppUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.oauth.auth.OAuthConsumer
import com.lorroza.android.oauth.auth.OAuthLoginAttributes
import com.lorroza.android.oauth.auth.OAuthProtocolManager
import com.lorroza.android.oauth.auth.OAuthProvider
import com.lorroza.android.oauth.auth.SocialRedirectHandler
import com.lorroza.android.oauth.auth.WebviewContainer
import com.lorroza.android.oauth.utils.AuthGenericException
import com.lorroza.android.oauth.utils.LoginOpEventTracker
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.oauth.utils.UnknownOAuthRedirectKeyException
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.ui.dialogs.StyledDialog
import com.lorroza.android.ui.dialogs.StyledDialogButton
import kotlin.reflect.KClass

/**
 * Reason handed to onError when a certificate error hits the OAuth URL.
 */
private const val SSL_ERROR = "ssl error"
private const val LOGIN_METHOD = "OAUTH"
/**
 * A redirect whose host is REDIRECT_HOST_BACK is given this key, so the key checks in
 * handleRedirectUri can treat it like a path.
 */
private const val REDIRECT_KEY_BACK = "/back"
private const val REDIRECT_HOST_BACK = "back"
/**
 * A 403 on any request is routed through handleError instead of only being counted as a load
 * error.
 */
private const val HTTP_ERROR_CODE_THROTTLED = 403

class SquarespaceLoginProvider(
    socialRedirectHandler: SocialRedirectHandler,
    webviewContainer: WebviewContainer,
    clientDepot: ClientDepot,
    oAuthLoginAttributes: OAuthLoginAttributes,
    oAuthConsumer: OAuthConsumer,
    opEventLogger: OpEventLogger,
    loginTracker: LoginTracker
) : OAuthProvider {

    companion object {
        private val LOG = Logger(SquarespaceLoginProvider::class as KClass<Any>)
    }

    private val socialRedirectHandler: SocialRedirectHandler

    private val webviewContainer: WebviewContainer

    private val clientDepot: ClientDepot

    private val oAuthLoginAttributes: OAuthLoginAttributes

    private val oAuthConsumer: OAuthConsumer

    private val opEventLogger: OpEventLogger

    /**
     * Holds the current OAuth URL and performs the token exchange. It is built once in init from
     * the same collaborators plus loginTracker, which is not stored here.
     */
    private var oAuthProtocolManager: OAuthProtocolManager

    private val loginOpEventTracker: LoginOpEventTracker

    /**
     * Starts true, so the first intercepted navigation is not taken for a redirect.
     * shouldOverrideUrlLoading clears it and onPageFinished sets it again.
     */
    private var isLoadingFinished = true

    /**
     * Set when a navigation is intercepted while the previous page has not finished. The next
     * onPageFinished consumes it and does not report the view as loaded.
     */
    private var isRedirect = false

    /**
     * True only after a page finished with no pending redirect and no fatal error. It lets start()
     * re-notify the consumer instead of reloading.
     */
    private var isViewReady = false

    /**
     * Set by onPageStarted and cleared by onPageFinished, handleError and cleanUp. While it is
     * true, start() does nothing unless the view is ready.
     */
    private var isLoadingStarted = false

    /**
     * Once set by an error on the OAuth URL itself, it lets start() reload and keeps
     * onPageFinished from reporting success. Only initAndLoadUrl clears it.
     */
    private var isFatalError = false

    /**
     * Makes only the first page that finishes after each load clear the WebView back stack.
     */
    private var shouldClearHistory = true

    /**
     * Assigned in initialize(). Reading it earlier throws.
     */
    lateinit var webViewClient: WebViewClient

    lateinit var webChromeClient: WebChromeClient

    init {
        this.socialRedirectHandler = socialRedirectHandler
        this.webviewContainer = webviewContainer
        this.clientDepot = clientDepot
        this.oAuthLoginAttributes = oAuthLoginAttributes
        this.oAuthConsumer = oAuthConsumer
        this.opEventLogger = opEventLogger

        oAuthProtocolManager = OAuthProtocolManager(clientDepot, oAuthLoginAttributes, oAuthConsumer, loginTracker)
        loginOpEventTracker = LoginOpEventTracker(opEventLogger, oAuthLoginAttributes.trackerSessionId)
    }

    override fun initialize() {
        webViewClient = webViewLoadStatusAdapter()
        webChromeClient = webViewClientAlertAdapter()

        webviewContainer.attachWebviewClient(webViewClient)
        webviewContainer.attachChromeClient(webChromeClient)

        oAuthConsumer.onLoginStart()

        initAndLoadUrl()
    }

    override fun start() {
        // When the view is ready, start() only re-notifies. Otherwise it reloads only if no load
        // is running and the last one finished or failed fatally. For example, after cleanUp with
        // the view not ready and no fatal error, both load flags are false and nothing happens.
        when {
            isViewReady -> oAuthConsumer.onWebViewLoaded()
            !isLoadingStarted
                    && (isLoadingFinished || isFatalError) -> initAndLoadUrl()
            else -> {
            }
        }
    }

    private fun initAndLoadUrl() {
        // initializeLoadUrl runs before oAuthUrl is read, both for loading here and for the
        // comparison in handleError.
        oAuthProtocolManager.initializeLoadUrl()

        // A fresh load forgets readiness and any earlier fatal error. isLoadingStarted is left for
        // onPageStarted to set.
        isViewReady = false
        isFatalError = false

        shouldClearHistory = true

        webviewContainer.load(oAuthProtocolManager.oAuthUrl)
    }

    override fun handleRedirectUri(uriString: String): Boolean {
        try {
            val uriParsed = Uri.parse(uriString)
            val code = when {
                uriParsed.scheme == oAuthLoginAttributes.redirectSchema
                        && uriParsed.host == oAuthLoginAttributes.redirectHost -> uriParsed.path
                // For the back host the path is ignored.
                uriParsed.scheme == oAuthLoginAttributes.redirectSchema &&
                        uriParsed.host == REDIRECT_HOST_BACK -> REDIRECT_KEY_BACK
                else -> return false
            }
            when {
                // The login redirect code is checked first, then back, then the social handler's
                // code. An unmatched key restarts the flow.
                code == oAuthLoginAttributes.redirectCode ->
                    oAuthProtocolManager.extractTokenAndRetrieveAccessToken(LOGIN_METHOD, uriParsed) { onIrrecoverableError(it) }
                code == REDIRECT_KEY_BACK -> oAuthConsumer.onNavigationBack()
                code == socialRedirectHandler.redirectCode -> socialRedirectHandler.handleSocialRedirect(uriParsed)
                else -> {
                    LOG.error("Incorrect key found: $code")
                    onIrrecoverableError(UnknownOAuthRedirectKeyException(code))
                }
            }
        } catch (e: Exception) {
            // Any exception, including one thrown synchronously by the token exchange or the
            // social handler, ends in onIrrecoverableError.
            LOG.error("Error parsing redirect url", e)
            onIrrecoverableError(e)
        }
        return true
    }

    /**
     * Reports the error, then builds and attaches new clients and loads again through
     * initialize(). The following start() loads a second time only if no load is marked started
     * and the last one finished.
     */
    override fun onIrrecoverableError(e: Exception) {
        LOG.error("Irrecoverable error", e)
        oAuthConsumer.onError(e)
        // Properly restart the oAuth flow
        initialize()
        start()
    }

    override fun cleanUp() {
        isLoadingStarted = false
        isLoadingFinished = false

        webviewContainer.cleanUp()
        val oAuthHostUrl = Uri.Builder().scheme(clientDepot.getHostScheme()).authority("login." + clientDepot.getHostUrl()).build().toString()
        val cookieManager = CookieManager.getInstance()
        deleteLoginCookies(oAuthHostUrl, cookieManager)
    }

    /**
     * Deletes all cookies excluding the Device ID (did).
     */
    internal fun deleteLoginCookies(oAuthHostUrl: String, cookieManager: CookieManager) {
        // Example: "a=1; did=2; b=3" splits into the names a, did and b. did is dropped, and a and
        // b are set again with an empty value and Max-Age=-1, so the cookie manager expires them.
        val cookies = cookieManager.getCookie(oAuthHostUrl)
        if (cookies != null) {
            cookies.split(";")
                .map { it.split("=")[0].trim() }
                .filter { it != "did" }
                .forEach { cookieManager.setCookie(oAuthHostUrl, "$it=; Max-Age=-1") }
        }
    }

    private fun webViewLoadStatusAdapter(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                LOG.debug { "On Page Finished" }
                super.onPageFinished(view, url)

                // Clearing here drops pages loaded before the current attempt from the back stack.
                if (shouldClearHistory) {
                    shouldClearHistory = false
                    view?.clearHistory()
                }

                // A page that finished during a redirect or after a fatal error only resets
                // isRedirect. Success is reported on a later clean finish.
                if (!isRedirect && !isFatalError) {
                    isLoadingStarted = false
                    isLoadingFinished = true
                    isViewReady = true

                    oAuthConsumer.onWebViewLoaded()
                } else {
                    isRedirect = false
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                LOG.error("On Received HTTP Error : code: " + errorResponse?.statusCode)

                // A 403 goes through handleError and is fatal only if the failing URL is the OAuth
                // URL. Other status codes are only tracked.
                if (isThrottled(errorResponse)) {
                    handleError(request?.url.toString(), "Forbidden")
                } else {
                    trackErrorHttpStatusCode(errorResponse)
                }
            }

            private fun trackErrorHttpStatusCode(errorResponse: WebResourceResponse?) {
                errorResponse?.apply {
                    val statusCode = errorResponse.statusCode
                    loginOpEventTracker.trackLoadError(statusCode)
                }
            }

            private fun isThrottled(errorResponse: WebResourceResponse?): Boolean {
                return errorResponse != null && errorResponse.statusCode == HTTP_ERROR_CODE_THROTTLED
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                LOG.error("On Received Error new: " + error?.errorCode)
                handleError(request?.url.toString(), error?.description.toString())
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                LOG.error("On Received Error old: $errorCode")
                handleError(failingUrl, description)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)

                LOG.error("On Received SSL Error: " + error?.primaryError)

                handleError(error?.url, SSL_ERROR)
            }

            private fun handleError(url: String?, reason: String?) {
                isViewReady = false
                isLoadingStarted = false
                if (!isFatalError) {
                    // Only a failure on exactly the OAuth URL is fatal. Errors on subresources or
                    // other pages only clear readiness and the started flag. After the first fatal
                    // error, later errors are ignored until initAndLoadUrl resets the flag.
                    isFatalError = oAuthProtocolManager.oAuthUrl == url
                    if (isFatalError) {
                        oAuthConsumer.onError(Exception(reason))
                    }
                }
            }

            /**
             * Every page start marks the view as not ready, so start() will not report it as
             * loaded until onPageFinished runs.
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LOG.debug { "On Page started" }
                isViewReady = false
                isLoadingStarted = true
                oAuthConsumer.onWebViewLoading()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LOG.debug { "On Page Should Override URL" }
                // Example: a page redirects before onPageFinished. The first interception cleared
                // isLoadingFinished, so the second one sets isRedirect and that page's finish is
                // not reported.
                if (!isLoadingFinished) {
                    isRedirect = true
                }

                isLoadingFinished = false
                // Returning true stops the WebView from loading a URI that was consumed as a
                // redirect.
                return handleRedirectUri(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The request overload delegates, so both callback versions share the same flag
                // logic.
                return shouldOverrideUrlLoading(view, request.url.toString())

            }
        }
    }

    override fun handleExternalToken(token: String) {
        // A token obtained outside the WebView skips extraction and goes to the token step with
        // the same login method label.
        oAuthProtocolManager.onTokenRetrieved(LOGIN_METHOD, token)
    }

    private fun webViewClientAlertAdapter(): WebChromeClient {
        return object : WebChromeClient() {

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                LOG.debug { "On JS Alert: $message" }
                // Shows the page's alert in a styled dialog. Tapping OK calls result.confirm() so
                // the page's script can continue, and returning true tells the WebView the alert
                // is handled.
                StyledDialog.Builder.newBuilder()
                    .withContext(view.context)
                    .withMessage(message)
                    .withRightButton(
                        StyledDialogButton.Builder.newBuilder(view.context.getString(com.lorroza.android.oauth.R.string.oauth_flow_dialog_okay))
                            .setOnClickListener { dialog ->
                                dialog.cancel()
                                result.confirm()
                            }
                            .build()
                    )
                    .build()
                    .show()

                loginOpEventTracker.trackWarning(message)
                LOG.debug("Rendering data loading state {${LOG.javaClass.simpleName}}")

                return true
            }

            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                LOG.debug { "On Create Window: $resultMsg" }

                try {
                    // Instead of opening a new WebView window, the link under the touch (the hit
                    // test extra) is opened in an external app. A null view or a missing extra
                    // ends in the catch block.
                    val hitTestResult = view!!.hitTestResult
                    val hitTestExtra = hitTestResult.extra ?: throw IllegalArgumentException("Missing expected extra from result.")
                    val context = view.context
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(hitTestExtra))

                    if (AppUtils.isIntentAvailable(context, intent)) {
                        context.startActivity(intent)
                        loginOpEventTracker.trackWarning(hitTestExtra)
                    } else {
                        getOpenBrowserError(context).show()
                        loginOpEventTracker.trackWarning("Help: browser not available")
                    }
                } catch (e: Exception) {
                    LOG.error("Error opening help link in a separate browser", e)
                    loginOpEventTracker.trackError(AuthGenericException("Help: exception opening browser"))
                }

                // Returning false tells the WebView no new window was created, in every branch.
                return false
            }

            private fun getOpenBrowserError(context: Context): Toast {
                return Toast.makeText(context, context.getString(com.lorroza.android.oauth.R.string.oauth_string_browser_not_installed), Toast.LENGTH_LONG)
            }

            @Deprecated("Deprecated in Java")
            override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
                // Page console output is only logged at debug level, and null messages become
                // empty strings.
                LOG.debug(message.orEmpty())
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                LOG.debug(consoleMessage?.message().orEmpty())
                return true
            }
        }
    }
}
