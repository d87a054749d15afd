/*
 * Exception that carries the event name and the raw data that could not be converted to event
 * data.
 */
package com.lorroza.events.reactnative

data class InvalidOperationalEventDataException(val eventName: String, val data: String?) : Exception(
  "The given event data ($data) for event ($eventName) could not be converted to event data.",
)
