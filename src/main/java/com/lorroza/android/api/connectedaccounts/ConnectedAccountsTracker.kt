/*
 * Reports one connect attempt to the operational event logger. Every event is tagged with action
 * "connect", feature "connected_accounts" and the service provider as a string. trackStart opens
 * the attempt. trackSuccess, trackDenied or trackError then records its outcome.
 */
package com.lorroza.android.api.connectedaccounts

import com.lorroza.android.tracker.operational.OpEventLogger

class ConnectedAccountsTracker(
    private val opEventLogger: OpEventLogger,
    serviceProvider: Int
) {

    /**
     * For serviceProvider 3, this holds the single pair ("service_provider", "3"), which is reused
     * by each event.
     */
    private val extraData = listOf(
        KEY_SERVICE_PROVIDER to serviceProvider.toString()
    )

    fun trackStart() {
        opEventLogger.start(
            action = KEY_ACTION_CONNECT,
            feature = VAL_FEATURE_CONNECTED,
            extraData = extraData
        )
    }

    fun trackSuccess() {
        opEventLogger.success(
            action = KEY_ACTION_CONNECT,
            feature = VAL_FEATURE_CONNECTED,
            extraData = extraData
        )
    }

    fun trackDenied() {
        opEventLogger.success(
            action = KEY_ACTION_CONNECT,
            feature = VAL_FEATURE_CONNECTED,
            extraData = extraData
        )
    }

    /**
     * A readable exception is logged as a warning with its own message. Every other exception is
     * logged as a failure with its localized message. When the chosen message is null, "N/A" is
     * sent instead.
     */
    fun trackError(exception: Exception) {
        if (exception is ConnectedAccountsReadableException) {
            val exceptionMsg = if (exception.errorMessage == null) {
                "N/A"
            } else {
                exception.errorMessage
            }
            opEventLogger.warn(
                action = KEY_ACTION_CONNECT,
                feature = VAL_FEATURE_CONNECTED,
                warning = exceptionMsg,
                exception = exception,
                extraData = extraData
            )
        } else {
            val exceptionMsg = if (exception.localizedMessage == null) {
                "N/A"
            } else {
                exception.localizedMessage
            }
            opEventLogger.fail(
                action = KEY_ACTION_CONNECT,
                feature = VAL_FEATURE_CONNECTED,
                error = exceptionMsg,
                exception = exception,
                extraData = extraData
            )
        }
    }

    companion object {
        private const val KEY_SERVICE_PROVIDER = "service_provider"
        private const val KEY_ACTION_CONNECT = "connect"
        private const val VAL_FEATURE_CONNECTED = "connected_accounts"
    }

}
