/*
 * Writes each log line to the standard streams. Instances come only from the nested Factory,
 * because the constructor is private.
 */
package com.lorroza.mobile.logger

import com.lorroza.mobile.logger.Logger.Level

class ConsoleLogger private constructor(private val tag: String) : Logger {

    /**
     * Wraps the string in a lambda so both overloads share one formatting path.
     */
    override fun log(level: Level, throwable: Throwable?, message: String) = log(level, throwable) { message }

    override fun log(level: Level, throwable: Throwable?, message: () -> String) {
        println(level, "[${level.name}] $tag : ${message()}")
        throwable?.printStackTrace()
    }

    private fun println(level: Level, message: String) {
        when(level) {
            // Errors and warnings go to stderr, and every other level goes to stdout.
            Level.ERROR, Level.WARN -> System.err.println(message)
            else -> System.out.println(message)
        }
    }

    class Factory : Logger.Factory {
        override fun create(tag: String): Logger = ConsoleLogger(tag)
    }

}
