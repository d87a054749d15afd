/*
 * Holds the optional failure reason of a tracking request.
 */
package com.lorroza.android.tracker.v2pipeline.api.v2

public data class TrackingFailureDetails(
    public val failureReason: String?,
)
