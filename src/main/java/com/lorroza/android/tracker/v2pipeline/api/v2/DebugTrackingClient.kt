/*
 * Checks events against the v2 validation endpoint one at a time instead of recording them. Legacy
 * sends are only simulated by logging. recordBatch collects the EventValidationExceptions raised
 * for 400 replies and throws them together after the loop. Any other error is logged and that
 * event is skipped. Debug and warning output appears only when isVerbose is set, while error logs
 * are always written.
 */
package com.lorroza.android.tracker.v2pipeline.api.v2

import com.google.gson.Gson
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.api.CompositeEventValidationException
import com.lorroza.android.tracker.api.EventValidationException
import com.lorroza.android.tracker.api.TrackingClient
import com.lorroza.android.tracker.api.TrackingEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DebugTrackingClient(
    private val v2TrackingApi: TrackingApi,
    private val gson: Gson,
    private val isVerbose: Boolean = false
) :
    TrackingClient {

    override fun recordBatch(events: List<TrackingEvent>): Boolean {
        val validationFailuresList = mutableListOf<Throwable>()
        events.forEach { event ->
            try {
                log { it.debug("Validating Event: \n$event") }
                // If customSchemaName is null, the !! throws here. The catch below logs that as a
                // tracking error, not as a validation failure.
                val call = v2TrackingApi.validateEvent(event.customSchemaName!!, toRequestBody(event))
                val response = call.execute()

                if (response.code() == 400) {
                    // Retrofit leaves body() null for non-2xx replies, so the rejection details
                    // must be read from errorBody.
                    val responseJsonString = response.errorBody()?.string()
                    val trackingErrorResponse = gson.fromJson(responseJsonString, TrackingErrorResponse::class.java)
                    // Thrown inside the try so that the catch collects it and the loop goes on to
                    // the next event.
                    throw EventValidationException(trackingErrorResponse.details?.failureReason, event)
                } else if (response.isSuccessful) {
                    log { it.debug("Validated: \n${event.event}") }
                } else {
                    log { it.warn("Failed performing validation, status code: ${response.code()}") }
                }
            } catch (throwable: Throwable) {
                when (throwable) {
                    is EventValidationException -> validationFailuresList.add(throwable)
                    else -> LOG.error("[DebugClient] tracking error", throwable)
                }
            }
        }
        if (validationFailuresList.isNotEmpty()) {
            // For example, five events with two rejected produce "*** 2 validation failure/s ***".
            // The method returns true only when no event was rejected.
            throw CompositeEventValidationException("*** ${validationFailuresList.size} validation failure/s ***", validationFailuresList)
        }
        return true
    }

    override fun recordLegacyBatch(events: List<TrackingEvent>): Boolean {
        events.forEach { event -> log { it.debug("Simulated sending of legacy event: \n$event") } }
        return true
    }

    private fun toRequestBody(event: TrackingEvent): RequestBody =
        event.data.toString().toRequestBody("application/json".toMediaTypeOrNull())

    private fun log(action: (Logger) -> Unit) {
        if (isVerbose) {
            action.invoke(LOG)
        }
    }

    companion object {
        private val LOG = Logger(DebugTrackingClient::class.java)
    }
}
