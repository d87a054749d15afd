/*
 * Tracks pending JavaScript promises by promise id, each with a resolve and a reject callback.
 * execute stores the pair and then hands the function's script to the JavascriptExecutor.
 * markResolved or markRejected later removes the entry and runs one of its callbacks, so each id
 * is settled at most once. unregister and clear drop entries without running anything.
 */
package com.lorroza.android.mobileweb.bridge

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mobileweb.util.JsonRaw
import java.util.concurrent.ConcurrentHashMap

/**
 * Helper class for executing PromiseFunction.
 *
 * Registering a promise's resolution should be done on the other side of a call to
 * [execute], otherwise a chance of a race condition.
 */
class PromiseExecutor(
    private val javascriptExecutor: JavascriptExecutor,
    private val promiseMap: MutableMap<String, Pair<(JsonRaw) -> Unit, (JsonRaw) -> Unit>> = ConcurrentHashMap()
) {

    fun markResolved(resolution: PromiseResponse) {
        // An id that was already settled or unregistered finds no entry and only logs a warning.
        promiseMap.remove(resolution.promiseId)?.first
            ?.let { it(resolution.response) }
            ?: log.warn { "Failed to mark promise as resolved : ${resolution.promiseId}" }
    }

    fun markRejected(rejection: PromiseResponse) {
        promiseMap.remove(rejection.promiseId)?.second
            ?.let { it(rejection.response) }
            ?: log.warn { "Failed to mark promise as rejected : ${rejection.promiseId}" }
    }

    fun execute(
        promiseFunc: PromiseFunction,
        resolution: (JsonRaw) -> Unit,
        rejection: (JsonRaw) -> Unit
    ) {
        if (promiseMap.containsKey(promiseFunc.promiseId)) {
            log.warn {
                "Collision detected! promiseId ${promiseFunc.promiseId} is already in use. " +
                    "New promise will quietly replace old promise."
            }
        }

        // The pair is stored before the script runs, so a response that arrives at once already
        // finds its callbacks.
        promiseMap[promiseFunc.promiseId] = resolution to rejection
        javascriptExecutor.execute(promiseFunc.toString())
    }

    fun unregister(promiseFunc: PromiseFunction) {
        promiseMap.remove(promiseFunc.promiseId)
    }

    fun clear() {
        promiseMap.clear()
    }

    internal var log = Logger(PromiseExecutor::class)
}
