/*
 * Raised when event data is null, empty, unparseable or holds invalid events.
 */
package com.lorroza.events.common

data class InvalidProductEventListException(val data: String?)
    : Exception("The given product event data ($data) could not be converted to a product event list.")
