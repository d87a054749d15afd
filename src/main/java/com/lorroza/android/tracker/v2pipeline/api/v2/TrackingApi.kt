/*
 * Declares the Retrofit interface for the v2 endpoint. One call posts a whole batch, and the other
 * posts a single event's content for validation, with the event name placed in the path.
 */
package com.lorroza.android.tracker.v2pipeline.api.v2

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

private const val RECORD_EVENTS_PATH = "/api/v1/clanker/batch-events"

private const val VALIDATE_EVENT_PATH = "/api/v1/clanker/validate-event-content/{eventName}"

interface TrackingApi {

    @POST(RECORD_EVENTS_PATH)
    fun recordEventBatch(@Body body: RequestBody): Call<TrackingSuccessResponse>

    @POST(VALIDATE_EVENT_PATH)
    fun validateEvent(
        @Path("eventName") eventName: String,
        @Body requestBody: RequestBody
    ): Call<TrackingErrorResponse>
}
