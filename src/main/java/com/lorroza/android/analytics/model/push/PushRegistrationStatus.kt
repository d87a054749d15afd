/*
 * Pairs a site identifier with the success, pending or failure state of a push registration or
 * unregistration.
 */
package com.lorroza.android.analytics.model.push

data class PushRegistrationStatus(val siteIdentifier: String, val status: Status) {

    enum class Status {
        REGISTER_SUCCESS,
        REGISTER_PENDING,
        REGISTER_FAILURE,
        UNREGISTER_SUCCESS,
        UNREGISTER_PENDING,
        UNREGISTER_FAILURE
    }
}
