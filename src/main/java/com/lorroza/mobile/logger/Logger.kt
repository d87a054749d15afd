/*
 * Defines a levelled logging contract in which implementations supply only the two log overloads.
 * Each per-level helper forwards to those overloads with a fixed level, and loggers are obtained
 * from a Factory by tag.
 */
package com.lorroza.mobile.logger

interface Logger {

    fun log(level: Level, throwable: Throwable? = null, message: String)

    /**
     * Takes the message as a lambda so an implementation can build the text only when it writes
     * it.
     */
    fun log(level: Level, throwable: Throwable? = null, message: () -> String)

    /**
     * Because throwable comes first and has a default, a plain string must be passed as message =
     * "…", while a trailing lambda needs no name.
     */
    fun verbose(throwable: Throwable? = null, message: String) = log(Level.VERBOSE, throwable, message)

    fun verbose(throwable: Throwable? = null, message: () -> String) = log(Level.VERBOSE, throwable, message)

    fun info(throwable: Throwable? = null, message: String) = log(Level.INFO, throwable, message)

    fun info(throwable: Throwable? = null, message: () -> String) = log(Level.INFO, throwable, message)

    fun warn(throwable: Throwable? = null, message: String) = log(Level.WARN, throwable, message)

    fun warn(throwable: Throwable? = null, message: () -> String) = log(Level.WARN, throwable, message)

    fun error(throwable: Throwable? = null, message: String) = log(Level.ERROR, throwable, message)

    fun error(throwable: Throwable? = null, message: () -> String) = log(Level.ERROR, throwable, message)

    fun debug(throwable: Throwable? = null, message: String) = log(Level.DEBUG, throwable, message)

    fun debug(throwable: Throwable? = null, message: () -> String) = log(Level.DEBUG, throwable, message)

    /**
     * Declared order is not severity order, since DEBUG comes last, so comparing ordinals does not
     * rank levels by importance.
     */
    enum class Level {
        VERBOSE,
        INFO,
        WARN,
        ERROR,
        DEBUG
    }

    interface Factory {

        fun create(tag: String): Logger
    }

    companion object {

        // The returned factory ignores the tag and always delegates to the block.
        fun Factory(block: () -> Logger): Logger.Factory = object: Logger.Factory {
            override fun create(tag: String) = block()
        }
    }
}
