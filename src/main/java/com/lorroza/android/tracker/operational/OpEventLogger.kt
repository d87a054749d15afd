/*
 * Declares the logging operations callers use for operational events. `product`, `network` and
 * `custom` take a name or extra key/value pairs. `start`, `success`, `fail`, `warn` and `error`
 * describe a step by origin, feature and action, and the last three also take a message and an
 * optional `Throwable`. Every operation's `extraData` defaults to an empty list.
 */
package com.lorroza.android.tracker.operational

interface OpEventLogger {

    fun product(
        productEventName: String,
        extraData: List<Pair<String, String>> = emptyList()
    )

    fun network(
        extraData: List<Pair<String, String>> = emptyList()
    )

    fun custom(eventName: String, extraData: List<Pair<String, String>> = emptyList())

    companion object {
        const val VALUE_CHAR_MAX_LENGTH = 100
        const val VALUE_ORIGIN_NATIVE = "native"
    }

    /**
     * Because `origin` has a default but `feature` and `action` do not, a caller who omits
     * `origin` must pass the later arguments by name.
     */
    fun start(
        origin: String = VALUE_ORIGIN_NATIVE,
        feature: String,
        action: String,
        extraData: List<Pair<String, String>> = emptyList()
    )

    fun success(
        origin: String = VALUE_ORIGIN_NATIVE,
        feature: String,
        action: String,
        extraData: List<Pair<String, String>> = emptyList()
    )

    /**
     * `fail`, `warn` and `error` share one shape: a required message string, with `exception` and
     * `extraData` both optional.
     */
    fun fail(
        origin: String = VALUE_ORIGIN_NATIVE,
        feature: String,
        action: String,
        error: String,
        exception: Throwable? = null,
        extraData: List<Pair<String, String>> = emptyList()
    )

    fun warn(
        origin: String = VALUE_ORIGIN_NATIVE,
        feature: String,
        action: String,
        warning: String,
        exception: Throwable? = null,
        extraData: List<Pair<String, String>> = emptyList()
    )

    fun error(
        origin: String = VALUE_ORIGIN_NATIVE,
        feature: String,
        action: String,
        error: String,
        exception: Throwable? = null,
        extraData: List<Pair<String, String>> = emptyList()
    )
}
