/*
 * Sends one JSON payload per call as an HTTP POST to a fixed URL on the given dispatcher, logs the
 * outcome, and throws TrackerException when the status falls outside 200–299.
 */
package com.lorroza.android.tracker2.queue

import com.lorroza.android.tracker2.TrackerEventProcessor
import com.lorroza.android.tracker2.TrackerException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class OkHttpTrackerEventProcessorImpl(
    private val trackerUrl: HttpUrl,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val log: (msg: String) -> Unit,
    private val provideClient: () -> OkHttpClient,
) : TrackerEventProcessor {

    /**
     * withContext moves the blocking execute() call off the caller's thread, onto Dispatchers.IO
     * unless another dispatcher is passed in.
     */
    override suspend fun process(payload: String) = withContext(dispatcher) {
        val requestBody = payload.toRequestBody("application/json".toMediaTypeOrNull())
        val request = Request.Builder().url(trackerUrl).post(requestBody).build()
        // A client is fetched from provideClient on every call, and use closes the response even
        // when the exception below is thrown.
        provideClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // The body is read once here, before throwing, because an OkHttp body can be
                // consumed only once; it is null when the response has none.
                val responseBody = response.body?.string()
                log("tracker error\nurl: $trackerUrl\ncode: ${response.code} \nrequest: $payload\nresponse: $responseBody")
                throw TrackerException("Tracker REST API Error", response.code, responseBody)
            }
            log("tracker success\nurl: $trackerUrl\ncode: ${response.code} \nrequest: $payload\nresponse: ${response.body?.string()}")
        }
    }
}
