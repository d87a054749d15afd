package com.lorroza.android.siteconfig.datamodel

/**
 * Wrapper class for data model objects. Wrapping the object in the class
 * allows for situations where the object does not exist to be
 * represented without requiring an exception to be thrown.
 */
data class Metadata<T>(val status: Status, val model: T? = null) {
    /**
     * model defaults to null, so a NOT_FOUND result needs only the status.
     */
    enum class Status {
        FOUND, NOT_FOUND
    }
}
