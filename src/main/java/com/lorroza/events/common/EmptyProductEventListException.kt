/*
 * Raised when product event data parses to a list holding no events.
 */
package com.lorroza.events.common

data class EmptyProductEventListException(val data: String?)
    : Exception("The given product event data ($data) must contain at least one event.")
