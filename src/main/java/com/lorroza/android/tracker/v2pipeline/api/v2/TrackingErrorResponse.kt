/*
 * Holds the error body that Gson parses from a rejected validation call. Either field is null when
 * it is absent.
 */
package com.lorroza.android.tracker.v2pipeline.api.v2

data class TrackingErrorResponse(
    val description: String?,
    val details: TrackingFailureDetails?
) {
    override fun toString(): String {
        return "Reason: ${details?.failureReason}, Description: $description"
    }
}
