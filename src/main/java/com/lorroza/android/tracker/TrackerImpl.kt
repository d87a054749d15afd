/*
 * Adds app, device, session and provider metadata to tracking events, then queues each one for
 * storage and mirrors it to the operational event logger. Both track overloads end in
 * track(event). The schema-based overload packs its fields into a JSON object and builds an Event,
 * which then passes through addMetaData and record. Errors raised while tracking are logged and
 * not rethrown.
 */
package com.lorroza.android.tracker

import com.lorroza.android.commons.app.SessionManager
import com.lorroza.android.commons.network.NetworkInfo
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.business.StoreQueue
import com.lorroza.android.tracker.model.Event
import com.lorroza.android.tracker.model.Schema
import com.lorroza.android.tracker.operational.OpEventLogger
import org.json.JSONObject

private val LOG = Logger(Tracker::class.java)

class TrackerImpl(
    private val opEventLogger: OpEventLogger,
    private val storeQueue: StoreQueue,
    private val deviceFormFactor: String,
    private val sessionManager: SessionManager,
    override val trackerApplicationInfo: TrackerApplicationInfo,
    private val networkInfo: NetworkInfo,
    private val trackerMetaDataProviders: List<TrackerMetaDataProvider>
) : Tracker {

    // Queuing comes first, so an exception on the op-event path cannot stop the event being
    // stored.
    private fun record(event: Event) {
        storeQueue.queue(event)
        recordAsOpEvent(event)
    }

    private fun recordAsOpEvent(event: Event) {
        val attributes = mutableListOf<Pair<String, String>>()
        val data = event.data
        if (data != null) {
            // A key whose value cannot be read or turned into a string is logged and skipped, and
            // the other keys still go through. Null data gives an op event with no attributes.
            for (attribute in data.keys()) {
                try {
                    attributes.add(Pair(attribute, data[attribute].toString()))
                } catch (e: Exception) {
                    LOG.error("Error while converting into an op event", e)
                }
            }
        }
        opEventLogger.product(event.name, attributes)
    }

    override fun track(event: Event) {
        try {
            // Any exception from enrichment or recording is caught here, so tracking never throws
            // to the caller.
            record(addMetaData(event))
        } catch (e: Exception) {
            LOG.error("Error tracking an event", e)
        }
    }

    override fun track(
        eventSchema: Schema,
        actor: String,
        action: String,
        objectType: String?,
        eventName: String,
        productArea: String,
        eventSpecificAttributes: Map<String, Any?>?
    ) {
        // putOpt skips null values, so a null objectType leaves out object_type. Map entries are
        // added last and replace any standard field of the same name.
        val attributes = JSONObject().apply {
            putOpt("custom_schema_name", eventSchema.name)
            putOpt("event_name", eventName)
            putOpt("event_owner_team", eventSchema.ownerTeam)
            putOpt("actor", actor)
            putOpt("action", action)
            putOpt("object_type", objectType)
            putOpt("product_area", productArea)
            eventSpecificAttributes?.forEach { putOpt(it.key, it.value) }
        }
        val event = Event.Builder(false)
            .name(eventName)
            .addAllAttributes(attributes)
            .build()

        track(event)
    }

    private fun addMetaData(event: Event): Event {
        val data = event.data ?: JSONObject()
        data.put("event_occurrence_timestamp", event.timestamp.time)
        // For example, the label Sites gives the value sites_app.
        data.put(
            "event_source",
            "${trackerApplicationInfo.trackerAppLabel.toLowerCase()}_app"
        )
        data.put("source_environment", "prod")
        data.put(
            "enduser_user_agent",
            networkInfo.userAgent
        )
        data.put("device_category", deviceFormFactor)
        data.put("app_version", trackerApplicationInfo.applicationInfo.versionName)
        data.put(
            "app_build_version",
            trackerApplicationInfo.applicationInfo.versionCode.toString()
        )
        data.put("installation_id", trackerApplicationInfo.applicationInfo.installationId)
        data.put("session_id", sessionManager.sessionId)

        // Providers are applied after the fixed fields, so a provider key can overwrite one of
        // them and a later provider wins over an earlier one. A null value removes the key through
        // JSONObject.put.
        for (metaDataProvider in trackerMetaDataProviders) {
            data.put(metaDataProvider.metaDataKey, metaDataProvider.metaDataValue)
        }

        // Keeps the original name and timestamp, so only the attributes differ from the input
        // event.
        return Event.Builder(false)
            .name(event.name)
            .timestamp(event.timestamp)
            .addAllAttributes(data)
            .build()
    }

    override fun clearExistingEvents() {
        storeQueue.clearExistingEvents()
    }
}
