/*
 * Polled creation status, whose status field is compared against the pending, success and failure
 * codes.
 */
package com.lorroza.android.sitecreation.api

data class SiteCreateStatusResponse(
        val status: Int,
        val siteUrl: String
) {
    companion object {
        const val SIGNUP_STATUS_PENDING = 1
        const val SIGNUP_STATUS_SUCCESS = 2
        const val SIGNUP_STATUS_FAILURE = 3
    }
}
