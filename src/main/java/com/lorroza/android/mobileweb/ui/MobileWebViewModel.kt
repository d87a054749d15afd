/*
 * Backs a web-view screen by turning each sendAction input into a one-shot effect, mostly a URL to
 * load, while the loading hooks move a Loading, Ready or Error state. URLs come from the user
 * store, either the site identifier resolved against the interceptor's environment or the
 * authentic URL plus a fixed path. A file chooser request is kept as a pending callback, and the
 * screen is routed to a picker whose result comes back through the media selection methods.
 * Request filtering is handed entirely to the injected editor interceptor.
 */
package com.lorroza.android.mobileweb.ui

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorroza.android.authstore.UserStore
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.editor.LoadingEventHooks
import com.lorroza.android.core.editor.MediaSelectionCallback
import com.lorroza.android.core.extensions.hostForIdentifier
import com.lorroza.android.mobileweb.network.MobileWebEditorRequestInterceptor
import com.lorroza.android.mobileweb.network.MobileWebRequestInterceptor
import com.lorroza.android.mobileweb.ui.router.Router
import com.lorroza.android.tracking.product.ProductEventLogger

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.HttpUrl

@HiltViewModel
class MobileWebViewModel @Inject constructor(
    private val userStore: UserStore,
    private val productEventLogger: ProductEventLogger,
    private val requestInterceptor: MobileWebEditorRequestInterceptor
) : BaseRoutingViewModel<Router>(), LoadingEventHooks, MediaSelectionCallback, MobileWebRequestInterceptor {
    private companion object {
        /**
         * No leading slash, because addEncodedPathSegments splits this on slashes into path
         * segments; the other two paths keep theirs because they are joined to authenticUrl by
         * plain string concatenation.
         */
        const val PAGES_PATH = "config/pages"
        const val PAYMENT_SETTINGS_PATH = "/config/settings/selling/payments/squarespace"
        const val SHIPPING_LABEL_PATH = "/config/commerce/purchase-shipping-label"
    }

    private val _state = MutableLiveData<MobileWebViewState>(MobileWebViewState.Loading)
    /**
     * Has no initial value and is written with postValue, so actions may come from any thread.
     * LiveData keeps only the last of several posts made before the main thread runs, and it
     * replays the latest effect to each new observer.
     */
    private val _effect = MutableLiveData<MobileWebViewEffect>()

    val state: LiveData<MobileWebViewState> get() = _state
    val effect: LiveData<MobileWebViewEffect> get() = _effect

    fun sendAction(action: MobileWebViewAction) {
        when (action) {
            is MobileWebViewAction.ShowSitePage -> {
                // The site's host in the app's environment, the one the request interceptor lets through.
                val env = requestInterceptor.env
                val url = HttpUrl.Builder()
                    .scheme(env.scheme)
                    .host(env.hostForIdentifier(userStore.siteIdentifier.toString()))
                    .addEncodedPathSegments(PAGES_PATH)
                    .build()
                val uri = StringBuilder(url.toString())
                if (!action.pageUrlId.isNullOrBlank()) {
                    // Appended unencoded after the built URL. For example, pageUrlId "about" gives
                    // ".../config/pages?frameUrl=/about".
                    uri.append("?frameUrl=/${action.pageUrlId}")
                }
                _effect.postValue(MobileWebViewEffect.LoadUrl(uri.toString()))
            }
            is MobileWebViewAction.RequestDismiss -> {
                _effect.postValue(MobileWebViewEffect.ShowDismissConfirmation)
            }
            is MobileWebViewAction.Dismiss -> {
                // Logs the exit before posting, so the event is recorded even if the screen
                // finishes at once.
                productEventLogger.pages().onExit()
                _effect.postValue(MobileWebViewEffect.DismissCompleted)
            }
            is MobileWebViewAction.ShowShippingLabelPurchaseFlow -> {
                // The orderId is appended without encoding. For example, order 42 gives
                // authenticUrl + "/config/commerce/purchase-shipping-label?order-id=42".
                val uri = userStore.authenticUrl + SHIPPING_LABEL_PATH + "?order-id=${action.orderId}"
                _effect.postValue(MobileWebViewEffect.LoadUrl(uri))
            }
            is MobileWebViewAction.SendJavascriptEvent -> {
                _effect.postValue(MobileWebViewEffect.JsEventReceived(action.jsEvent))
            }
            is MobileWebViewAction.ShowPaymentSettings -> {
                val uri = userStore.authenticUrl + PAYMENT_SETTINGS_PATH
                _effect.postValue(MobileWebViewEffect.LoadUrl(uri))
            }
        }
    }

    // region LoadingEventHooks
    override fun onPreLoad(url: String) {
        // Uses setValue, not postValue, so these hooks must be called on the main thread.
        _state.value = MobileWebViewState.Loading
    }

    override fun onFailure(message: String) {
        _state.value = MobileWebViewState.Error
    }

    override fun onBeginRender(url: String) {
        // Logs a page view each time rendering begins, so a reload counts again.
        productEventLogger.pages().onView()
        _state.value = MobileWebViewState.Ready
    }
    // endregion

    // region MediaSelectionCallback
    internal var imagesSelectedCallback: ValueCallback<Array<Uri>>? = null

    override fun onMediaSelectionRequested(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // Saved before routing so that the picker's later result or cancellation can reach the
        // WebView callback.
        this.imagesSelectedCallback = filePathCallback
        route { showFileChooser(fileChooserParams) }
    }

    override fun onMediaSelectionCancelled() {
        // Passing null is how a WebView file chooser callback learns that nothing was picked. It
        // does nothing if no request is pending.
        imagesSelectedCallback?.onReceiveValue(null)
    }

    override fun onMediaSelected(mediaList: List<Uri>) {
        imagesSelectedCallback?.onReceiveValue(mediaList.toTypedArray())
    }
    // endregion

    // region MobileWebRequestInterceptor
    override fun getQueryParams(): Map<String, String> {
        // Each interceptor method just forwards to requestInterceptor, so its environment and
        // rules decide the outcome.
        return requestInterceptor.getQueryParams()
    }

    override fun isBlocked(url: String): Boolean {
        return requestInterceptor.isBlocked(url)
    }

    override fun isWhitelisted(url: String): Boolean {
        return requestInterceptor.isWhitelisted(url)
    }
    // endregion
}
