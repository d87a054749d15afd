package com.lorroza.events.reactnative

/**
 * This exception is thrown when the given event data is empty.
 * @param eventName The name of the event.
 * @param data The given data.
 */
data class EmptyOperationalEventDataException(val eventName: String, val data: String?) : Exception(
  "The given event data ($data) for event ($eventName) cannot be empty.",
)
