/*
 * Signals an event string that could not become an operational event; the message embeds the raw
 * string.
 */
package com.lorroza.events.javascript

data class InvalidOperationalEventException(val event: String?) : Exception(
    "The given event blob ($event) could not be converted to an event."
)
