/*
 * Maps each OpEventLogger call to an event name and a flat key-value map for an
 * OperationalTracker. product and custom use the caller's event name; network and the start,
 * success, fail, warn and error calls use fixed names. The last five put origin, feature and
 * action ahead of the extra data, and the three problem calls add the message and the exception
 * class through trackProblem. Every call ends in track, which builds the map and cuts its values.
 */
package com.lorroza.android.tracker.operational

import android.util.Log
import com.lorroza.android.tracker.crashreporting.CrashLogListener
import com.lorroza.android.tracker.operational.OpEventLogger.Companion.VALUE_CHAR_MAX_LENGTH

/**
 * Turns each call into an [OperationalEvent] for the tracker. Values are cut to
 * [VALUE_CHAR_MAX_LENGTH] characters; fail, warn and error are also passed to the crash log
 * listener, when there is one.
 */
class DefaultOpEventLogger(
    private val opEventTracker: OperationalTracker,
    private val crashLogListener: CrashLogListener? = null
) : OpEventLogger {

    override fun product(productEventName: String, extraData: List<Pair<String, String>>) {
        track(productEventName, extraData)
    }

    override fun network(extraData: List<Pair<String, String>>) {
        track(EVENT_NETWORK, extraData)
    }

    override fun custom(eventName: String, extraData: List<Pair<String, String>>) {
        track(eventName, extraData)
    }

    override fun start(origin: String, feature: String, action: String, extraData: List<Pair<String, String>>) {
        // For example start("home", "blog", "open", listOf("id" to "7")) tracks operational_start
        // with origin=home, feature=blog, action=open and id=7.
        track(EVENT_START, listOf(KEY_ORIGIN to origin, KEY_FEATURE to feature, KEY_ACTION to action) + extraData)
    }

    override fun success(origin: String, feature: String, action: String, extraData: List<Pair<String, String>>) {
        track(EVENT_SUCCESS, listOf(KEY_ORIGIN to origin, KEY_FEATURE to feature, KEY_ACTION to action) + extraData)
    }

    override fun fail(
        origin: String,
        feature: String,
        action: String,
        error: String,
        exception: Throwable?,
        extraData: List<Pair<String, String>>
    ) {
        // fail and error differ only in the event name; both reach the crash log listener at
        // ERROR.
        trackProblem(EVENT_FAIL, Log.ERROR, origin, feature, action, error, exception, extraData)
    }

    override fun warn(
        origin: String,
        feature: String,
        action: String,
        warning: String,
        exception: Throwable?,
        extraData: List<Pair<String, String>>
    ) {
        trackProblem(EVENT_WARN, Log.WARN, origin, feature, action, warning, exception, extraData)
    }

    override fun error(
        origin: String,
        feature: String,
        action: String,
        error: String,
        exception: Throwable?,
        extraData: List<Pair<String, String>>
    ) {
        trackProblem(EVENT_ERROR, Log.ERROR, origin, feature, action, error, exception, extraData)
    }

    private fun trackProblem(
        eventName: String,
        logLevel: Int,
        origin: String,
        feature: String,
        action: String,
        message: String,
        exception: Throwable?,
        extraData: List<Pair<String, String>>
    ) {
        // Only the exception's class name goes into the event; the Throwable itself is passed on
        // to the crash log listener alone.
        val exceptionData = exception?.let { listOf(KEY_EXCEPTION to it.javaClass.name) } ?: emptyList()
        track(
            eventName,
            listOf(KEY_ORIGIN to origin, KEY_FEATURE to feature, KEY_ACTION to action, KEY_MESSAGE to message) +
                exceptionData + extraData
        )
        // The listener gets the feature as its tag and "action: message" as the line, e.g. "save:
        // timeout" for action save and message timeout.
        crashLogListener?.onLog(logLevel, feature, "$action: $message", exception)
    }

    private fun track(eventName: String, extraData: List<Pair<String, String>>) {
        // associate keeps the last value for a repeated key, and extraData comes after the fixed
        // pairs, so an extra pair named origin, feature, action, message or exception replaces the
        // value set here. Only values are cut; keys keep their full length.
        opEventTracker.track(
            OperationalEvent(eventName, extraData.associate { (key, value) -> key to value.take(VALUE_CHAR_MAX_LENGTH) })
        )
    }

    companion object {
        /**
         * These event names and the keys below are the strings the tracker receives.
         */
        private const val EVENT_NETWORK = "operational_network"
        private const val EVENT_START = "operational_start"
        private const val EVENT_SUCCESS = "operational_success"
        private const val EVENT_FAIL = "operational_fail"
        private const val EVENT_WARN = "operational_warn"
        private const val EVENT_ERROR = "operational_error"

        private const val KEY_ORIGIN = "origin"
        private const val KEY_FEATURE = "feature"
        private const val KEY_ACTION = "action"
        private const val KEY_MESSAGE = "message"
        private const val KEY_EXCEPTION = "exception"
    }
}
