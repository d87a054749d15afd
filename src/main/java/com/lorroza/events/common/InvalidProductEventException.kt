/*
 * Raised when a parsed event lacks any of its four required fields.
 */
package com.lorroza.events.common

data class InvalidProductEventException(val partialEvent: NullableProductEvent)
    : Exception("The given product event ($partialEvent) is missing required parameters.")
