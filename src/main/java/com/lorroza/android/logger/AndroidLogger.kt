/*
 * Adapts the legacy commons Logger to the shared Logger interface: each level maps onto the legacy
 * method of the same name, with one overload forwarding a message lambda and the other a
 * ready-made string. The constructor is private, so instances come only from the nested Factory,
 * which wraps a new legacy logger for the given tag.
 */
package com.lorroza.android.logger

import com.lorroza.mobile.ktx.exhaustive
import com.lorroza.mobile.logger.Logger

/**
 * Implementation of {@link com.lorroza.mobile.logger.Logger} using
 * {@link com.lorroza.android.commons.util.Logger} for backwards compatibility.
 */
class AndroidLogger private constructor(private val legacyLogger: com.lorroza.android.commons.util.Logger) : Logger {

    /**
     * The message lambda is handed on without being invoked here, so building the text is left to
     * the legacy logger.
     */
    override fun log(level: Logger.Level, throwable: Throwable?, message: () -> String) {
        when (level) {
            Logger.Level.DEBUG -> legacyLogger.debug(throwable, message)
            Logger.Level.VERBOSE -> legacyLogger.verbose(throwable, message)
            Logger.Level.INFO -> legacyLogger.info(throwable, message)
            Logger.Level.WARN -> legacyLogger.warn(throwable, message)
            Logger.Level.ERROR -> legacyLogger.error(throwable, message)
        }.exhaustive
    }

    /**
     * This legacy overload takes the message before the throwable, the reverse of the lambda form
     * above.
     */
    override fun log(level: Logger.Level, throwable: Throwable?, message: String) {
        when (level) {
            Logger.Level.DEBUG -> legacyLogger.debug(message, throwable)
            Logger.Level.VERBOSE -> legacyLogger.verbose(message, throwable)
            Logger.Level.INFO -> legacyLogger.info(message, throwable)
            Logger.Level.WARN -> legacyLogger.warn(message, throwable)
            Logger.Level.ERROR -> legacyLogger.error(message, throwable)
        }.exhaustive
    }

    class Factory: Logger.Factory {
        override fun create(tag: String): Logger {
            return AndroidLogger(com.lorroza.android.commons.util.Logger(tag))
        }
    }
}
