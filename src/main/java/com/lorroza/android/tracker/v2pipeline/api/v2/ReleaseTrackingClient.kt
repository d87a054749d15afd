/*
 * Sends event batches to the live endpoints. Each batch is serialised into one JSON array body and
 * the call runs synchronously on the caller's thread. The Boolean result reports whether the batch
 * counts as handled. Most 4xx and 5xx replies are logged to the operational logger yet still
 * return true. Thrown errors return false.
 */
package com.lorroza.android.tracker.v2pipeline.api.v2

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.api.TrackingClient
import com.lorroza.android.tracker.api.TrackingEvent
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracker.v2pipeline.api.legacy.LegacyTrackingApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import retrofit2.Call

private const val VAL_FEATURE_PRODUCT_LOGGER = "ProductEventLogger"

private const val VAL_ACTION_RECORD = "Record"

class ReleaseTrackingClient(
    private val opEventLogger: OpEventLogger,
    private val v2TrackingApi: TrackingApi,
    private val legacyTrackingApi: LegacyTrackingApi
) :
    TrackingClient {

    override fun recordBatch(events: List<TrackingEvent>): Boolean {
        try {
            val call: Call<TrackingSuccessResponse> = v2TrackingApi.recordEventBatch(toRequestBody(events))
            val response = call.execute()
            // 400 logs the whole batch as a validation failure, and 401–599 logs the status code.
            // Any other code falls back to isSuccessful, which is true only for 200–299: for
            // example, 204 gives true and 304 gives false.
            return when (response.code()) {
                // validation failures are logged, but the batch is reported as handled
                400 -> {
                    opEventLogger.error(feature = VAL_FEATURE_PRODUCT_LOGGER, action = VAL_ACTION_RECORD, error = "Validation Failure")
                    LOG.error(
                        "Batch Product v2 event validation failure",
                        CompositeProductEventValidationFailure(events)
                    )
                    true
                }
                in 401..STATUS_CODE_CLIENT_ERR_MAX -> {
                    opEventLogger.error(
                        feature = VAL_FEATURE_PRODUCT_LOGGER, action = VAL_ACTION_RECORD, error = "Send Failure, code: ${response.code()}"
                    )
                    // suppressing failure
                    true
                }
                else -> {
                    response.isSuccessful
                }
            }
        } catch (throwable: Throwable) {
            // Network, I/O and serialisation failures end up here. This is the only path where an
            // exception turns into false.
            LOG.error("Error recording event", throwable)
            return false
        }
    }

    override fun recordLegacyBatch(events: List<TrackingEvent>): Boolean {
        try {
            val call = legacyTrackingApi.legacyRecordEventBatch(toRequestBody(events))
            val response = call.execute()

            return when (response.code()) {
                // suppress failure
                in 400..STATUS_CODE_CLIENT_ERR_MAX -> {
                    opEventLogger.error(feature = "LegacyEventLogger", action = VAL_ACTION_RECORD, error = "Validation Failure")
                    true
                }
                else -> {
                    response.isSuccessful
                }
            }
        } catch (throwable: Throwable) {
            LOG.error("Error recording event", throwable)
            return false
        }
    }

    private fun toRequestBody(trackingEvents: List<TrackingEvent>): RequestBody {
        val jsonArray = JSONArray()
        trackingEvents.forEach {
            // Uses TrackingEvent.toJSONObject for each element, whereas the debug client sends
            // only event.data.
            jsonArray.put(TrackingEvent.toJSONObject(it))
        }

        return jsonArray.toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    companion object {
        /**
         * Upper bound of the range checks above. Codes above 599 fall through to isSuccessful and
         * give false.
         */
        private const val STATUS_CODE_CLIENT_ERR_MAX = 599
        private val LOG = Logger(ReleaseTrackingClient::class.java)
    }
}
