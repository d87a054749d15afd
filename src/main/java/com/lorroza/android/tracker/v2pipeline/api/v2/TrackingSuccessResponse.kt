/*
 * Holds the optional unique id and description of a successful tracking request.
 */
package com.lorroza.android.tracker.v2pipeline.api.v2

public data class TrackingSuccessResponse(
    public val uniqueId: String?,
    public val description: String?,
)
