/*
 * Describes a label by its id, a status covering voiding states, and a tracking number and URL
 * that may be null.
 */
package com.lorroza.android.commerce.external.api.shipping.labels

data class Label(
    val id: String,
    val status: Status,
    val trackingNumber: String?,
    val trackingUrl: String?) {

    enum class Status {
        ACTIVE,
        VOID,
        VOID_PENDING,
        VOID_FAILED
    }
}
