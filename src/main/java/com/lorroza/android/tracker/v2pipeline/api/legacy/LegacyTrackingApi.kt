/*
 * Declares the Retrofit interface for the older batch endpoint. Its single call posts a body the
 * caller has already built and reads the reply as a raw JsonObject.
 */
package com.lorroza.android.tracker.v2pipeline.api.legacy

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

@Deprecated("Mobile team will stop using this method of recording events soon. Switch to V2TrackingApi instead.")
interface LegacyTrackingApi {

    @POST(LEGACY_RECORD_EVENTS_PATH)
    fun legacyRecordEventBatch(@Body body: RequestBody): Call<JsonObject>

    companion object {
        // The leading slash makes Retrofit resolve this path from the host root, dropping any path
        // in the base URL.
        private const val LEGACY_RECORD_EVENTS_PATH = "/api/2/events/RecordEvents"
    }
}
