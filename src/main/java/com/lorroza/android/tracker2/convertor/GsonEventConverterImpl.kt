/*
 * Builds the JSON payload for one tracking event. It merges the fixed event fields, the caller's
 * attributes and, when present, environment info into one map and serializes that map with Gson.
 * It then wraps the resulting string under "eventContent" next to "eventSchemaName". All work runs
 * on the injected dispatcher, which defaults to Dispatchers.Default, and Gson is fetched through
 * provideGson inside that context on every call.
 */
package com.lorroza.android.tracker2.convertor

import com.google.gson.Gson
import com.lorroza.android.tracker2.model.TrackingEnvironmentInfo
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GsonEventConverterImpl(
    private val deviceInfoTracking: TrackingEnvironmentInfo?,
    private val provideGson: Function0<Gson>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : Converter {

    override suspend fun convert(
        eventSchema: String?,
        actor: String?,
        action: String?,
        objectType: String?,
        eventName: String?,
        productArea: String?,
        eventSpecificAttributes: Map<String, Any?>?,
        timestamp: Date,
        eventGuid: String?
    ): String = withContext(dispatcher) { // init on background thread
        // Extract device information when it is available
        val deviceInfo = when (deviceInfoTracking) {
            is TrackingEnvironmentInfo -> {
                // The provide* accessors are read on every conversion, so installation, session
                // and account ids reflect their values at conversion time.
                mapOf(
                    "event_source" to deviceInfoTracking.eventSource,
                    "source_environment" to deviceInfoTracking.sourceEnvironment,
                    "enduser_user_agent" to deviceInfoTracking.endUserAgent,
                    "device_category" to deviceInfoTracking.deviceCategory,
                    "app_version" to deviceInfoTracking.appVersion,
                    "app_build_version" to deviceInfoTracking.appBuildVersion,
                    "installation_id" to deviceInfoTracking.provideInstallationId(),
                    "session_id" to deviceInfoTracking.provideSessionId(),
                    "event_owner_team" to deviceInfoTracking.ownerTeam,
                    "member_account_id" to deviceInfoTracking.provideMemberAccountId()
                )
            }
            else -> null
        }

        // timestamp.time is epoch milliseconds, so a Date at 1970-01-01T00:00:01Z is written as
        // 1000.
        val mainEventDataMap = mapOf(
            "custom_schema_name" to eventSchema,
            "event_name" to eventName,
            "actor" to actor,
            "action" to action,
            "object_type" to objectType,
            "product_area" to productArea,
            "event_occurrence_timestamp" to timestamp.time,
            "client_guid" to eventGuid
        )
        val gson = provideGson()
        // Map plus lets later keys win: an attribute "actor" to "x" replaces the actor argument,
        // and any device-info key such as "session_id" overrides both earlier maps.
        val eventContentJson =
            (mainEventDataMap + (eventSpecificAttributes ?: emptyMap()) + (deviceInfo
                ?: emptyMap())).let {
                gson.toJson(it)
            }
        // eventContent holds a JSON string, not an object, so the result is doubly encoded, e.g.
        // {"eventSchemaName":"s","eventContent":"{\"event_name\":\"e\"}"}.
        val eventData = eventContentJson.let { gson.toJson(mapOf("eventSchemaName" to eventSchema, "eventContent" to it)) }
        return@withContext eventData
    }

}
