package com.lorroza.android.mobileweb.bridge

import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mobileweb.ui.MobileWebViewAction
import com.lorroza.android.mobileweb.ui.MobileWebViewModel

import java.util.UUID

/**
 * MobileWebBridge is a Javascript interface that is injected into a WebView by [MobileWebBridgeFactory.create]. It allows
 * the Javascript frontend to dispatch messages and receive responses from the native Android implementation.
 *
 * To guard against tampering, bridgeId is generated each time a bridge is created and the bridgeId
 * is expected to be passed back with every method invocation.
 */
@Suppress("unused") // Called from Javascript
class MobileWebBridge(
    private val viewModel: MobileWebViewModel,
    private val javascriptExecutor: JavascriptExecutor,
    private val promiseExecutor: PromiseExecutor,
    private val gson: Gson
) {
    /**
     * Regenerated for each bridge instance, so scripts holding another bridge's id are ignored by
     * every call that passes through filter.
     */
    private var bridgeId = UUID.randomUUID().toString()
        private set(value) {
            log { "set bridgeId = $value" }
            field = value
        }

    /**
     * This is the id the other calls must pass back. It takes no id itself.
     */
    @JavascriptInterface
    fun getBridgeId(): String = bridgeId

    @JavascriptInterface
    fun isNativeApp(): Boolean {
        // Always true and needs no bridgeId, so page script can probe for the native container
        // before it has an id.
        log { "isNativeApp" }
        return true
    }

    /**
     * Used to broadcast an event to the native app with data.
     *
     * @param bridgeId - An id to ensure the javascript code belongs to the current webView being used.
     * @param payload - JSON serializable data that will be deserialized in the native app as JsEvent
     */
    @JavascriptInterface
    fun sendEvent(
        bridgeId: String,
        payload: String?
    ) = bridgeId.filter {
        // A null payload, or one Gson turns into null, sends no action and gives no reply to JS.
        payload?.deserialize<JsEvent>()?.let { event ->
            log { "sendEvent($bridgeId) = $event" }
            viewModel.sendAction(MobileWebViewAction.SendJavascriptEvent(event))
        }
    }

    /**
     * Dismisses the WebView from the app.
     *
     * @param bridgeId - An id to ensure the javascript code belongs to the current webView being used.
     * @param payload - A [Promise]
     */
    @JavascriptInterface
    fun dismiss(
        bridgeId: String,
        payload: String?
    ) = bridgeId.filter {
        // The dismiss action is sent before the promise is resolved. The promise still needs
        // resolving even though it carries no value.
        payload?.deserialize<Promise>()?.let { promise ->
            log { "dismiss($bridgeId) = $payload" }

            viewModel.sendAction(MobileWebViewAction.RequestDismiss)

            // Dismiss does not need to return any args, but it's an async function
            // so we must still resolve it when we're done.
            javascriptResolve(promise.promiseId, null)
        }
    }

    /**
     * Used to check if the native app supports an event.
     *
     * @param bridgeId - An id to ensure the javascript code belongs to the current webView being used.
     * @param payload - An [EventQuery]
     */
    @JavascriptInterface
    fun canHandleEvent(
        bridgeId: String,
        payload: String?
    ) = bridgeId.filter {
        payload?.deserialize<EventQuery>()?.let { query ->
            log { "canHandleEvent($bridgeId) = $payload" }
            // The promise is only ever resolved here, with a Boolean. An unsupported event gives
            // false rather than a rejection.
            javascriptResolve(query.promiseId, JsEvent.isEventSupported(query.event))
        }
    }

    /**
     * Method that should be called by MobileWebJs when a promise has been completed.
     *
     * @param bridgeId - An id to ensure the javascript code belongs to the current webView being used.
     * @param payload - The response - [PromiseResponse]
     */
    @JavascriptInterface
    fun resolve(
        bridgeId: String,
        payload: String?
    ) = bridgeId.filter {
        payload?.deserialize<PromiseResponse>()?.let { response ->
            log { "resolve($bridgeId) =  $payload" }
            promiseExecutor.markResolved(response)
        }
    }

    /**
     * The JavascriptInterface alternative to [resolve]. It should be invoked when the promise has FAILED.
     *
     * @param bridgeId - An id to ensure the javascript code belongs to the current webView being used.
     * @param payload - The response - [PromiseResponse]
     */
    @JavascriptInterface
    fun reject(
        bridgeId: String,
        payload: String?
    ) = bridgeId.filter {
        payload?.deserialize<PromiseResponse>()?.let { response ->
            log { "reject($bridgeId) =  $payload" }
            promiseExecutor.markRejected(response)
        }
    }

    /**
     * Responsible for telling MobileWebJs to resolve a promise with a given promiseId.
     */
    private fun javascriptResolve(
        promiseId: String,
        response: Any?
    ) {
        // A null response serializes to null, so the generated call has no "response" key.
        val serialized = response.serialize()
        val javascript = MobileWebJs.resolve(serialized).withId(promiseId).toString()
        javascriptExecutor.execute(javascript) { log { javascript } }
    }

    /**
     * Responsible for telling MobileWebJs to reject a promise with a give promiseId.
     */
    private fun javascriptReject(
        promiseId: String,
        response: Any?
    ) {
        val serialized = response.serialize()
        val javascript = MobileWebJs.reject(serialized).withId(promiseId).toString()
        javascriptExecutor.execute(javascript) { log { javascript } }
    }

    /**
     * Simple helper method to avoid using if/let statements for short bridge methods.
     */
    private fun String.filter(op: () -> Unit) {
        // On a mismatched id the op is skipped silently. The JS promise is never resolved or
        // rejected.
        if (matches(this)) op()
    }

    /**
     * Compares against this bridge's own id. The String receiver in filter is the id that was
     * passed in.
     */
    private fun matches(bridgeId: String): Boolean = this.bridgeId == bridgeId

    /**
     * Helper to simplify generic deserialization.
     */
    private inline fun <reified T : Any> Any?.deserialize(): T? {
        // The payload is reparsed from its toString form.
        if (this == null) return null
        return gson.fromJson(toString(), T::class.java).also {
            if (it == null) LOG.error { "An issue occurred while trying to deserialize $this" }
        }
    }

    /**
     * Helper to simplify generic serialization.
     */
    private fun <T> T.serialize(): String? {
        if (this == null) return null
        // An exception is sent as its localized message encoded as a JSON string, not as the
        // exception object.
        return if (this is Exception) {
            LOG.warn("An exception was thrown when resolving/rejecting a promise", this)
            gson.toJson((this as Exception).localizedMessage)
        } else gson.toJson(this).also {
            if (it == null) LOG.error { "An issue occurred while trying to serialize $this" }
        }
    }

    private fun log(func: () -> String) = LOG.debug(func())

    companion object {
        // Exposed to page script as window.NativeApp.
        const val INTERFACE_NAME = "NativeApp"
        private val LOG = Logger(MobileWebBridge::class)
    }
}
