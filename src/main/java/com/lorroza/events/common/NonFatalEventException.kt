/*
 * Describes a non-fatal error, carrying the method name and message text.
 */
package com.lorroza.events.common

data class NonFatalEventException(val method: String, override val message: String)
    : Exception("A non-fatal error has occurred in $method: $message")
