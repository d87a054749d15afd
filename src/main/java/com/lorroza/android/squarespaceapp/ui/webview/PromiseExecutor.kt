package com.lorroza.android.squarespaceapp.ui.webview

import androidx.annotation.VisibleForTesting
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PromiseResponse
import com.lorroza.android.squarespaceapp.util.gson.JsonRaw
import java.util.concurrent.ConcurrentHashMap

/**
 * A simple promise executor. Registers promises and runs them along with associated JS functions.
 * Fulfills promises when the web application has resolved them.
 *
 * Uses the unique identifier of a [PromiseFunction] to maintain a registry of promises.
 */
class PromiseExecutor(
    private val javascriptExecutor: JavascriptExecutor,
    private val promiseMap: MutableMap<String, Pair<(JsonRaw) -> Unit, (JsonRaw) -> Unit>> = ConcurrentHashMap()
) {

    @VisibleForTesting
    internal var log = Logger(PromiseExecutor::class)

    /**
     * Fulfill a JS promise nicely.
     */
    fun markResolved(resolution: PromiseResponse) {
        // Removing before invoking means each promise settles at most once. A second resolve or
        // reject for the same id only logs a warning.
        promiseMap.remove(resolution.promiseId)?.run {
            first.invoke(resolution.response)
        } ?: run {
            log.warn { "Failed to mark promise as resolved : ${resolution.promiseId}" }
        }
    }

    /**
     * Reject a JS promise.
     */
    fun markRejected(rejection: PromiseResponse) {
        promiseMap.remove(rejection.promiseId)?.run {
            second.invoke(rejection.response)
        } ?: run {
            log.warn { "Failed to mark promise as rejected : ${rejection.promiseId}" }
        }
    }

    /**
     * Registers the lambdas to invoke when the promise resolves or rejects and runs the
     * JavaScript function of the promise.
     */
    fun execute(promiseFunc: PromiseFunction, resolution: (JsonRaw) -> Unit, rejection: (JsonRaw) -> Unit) {
        // On a collision, the old callbacks are dropped and will never be invoked.
        if (promiseMap.containsKey(promiseFunc.promiseId)) {
            log.warn { "Collision detected! promiseId ${promiseFunc.promiseId} is already in use. New promise will quietly replace old promise." }
        }
        // Registered before the JavaScript runs, so a response that arrives immediately still
        // finds its callbacks.
        promiseMap[promiseFunc.promiseId] = resolution to rejection
        javascriptExecutor.execute(promiseFunc.toString())
    }

    /**
     * Removes a promise from the internal registry.
     */
    fun unregister(promiseFunc: PromiseFunction) {
        // Callbacks removed here or by clear are never invoked.
        promiseMap.remove(promiseFunc.promiseId)
    }

    /**
     * Removes all known promises from the executor.
     */
    fun clear() {
        promiseMap.clear()
    }
}
