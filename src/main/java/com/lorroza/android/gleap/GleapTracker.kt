/*
 * Forwards analytics events to Gleap, checking the GLEAP_ENABLED flag (default false) before every
 * send. The detailed overload builds a JSONObject from four required fields, plus up to six
 * optional attributes looked up by snake_case keys and stored under camelCase names. The simple
 * overload sends only the event name. Both log the event before passing it to Gleap's shared
 * instance.
 */
package com.lorroza.android.gleap

import com.lorroza.android.featureflags.CommonFeatureFlags
import com.lorroza.android.features.FeatureClient
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.gleap.Gleap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * Sends events to Gleap.
 */
@Singleton
class GleapTracker @Inject constructor(
    private val featureClient: FeatureClient,
    loggerFactory: Logger.Factory
) {
    private val logger = loggerFactory.create(this)

    /**
     * Send a named event with a few given properties.
     */
    fun trackEvent(eventName: String, actor: String, action: String, productArea: String, objectType: String, eventSpecificAttributes: Map<String, Any?>) {
        /**
         * Populate the specific JSON property with the corresponding Gleap specific property.
         * Do this only if the value is non-null.
         */
        fun putIfNotNull(json: JSONObject, map: Map<String, Any?>, jsonKey: String, mapKey: String) {
            // A missing key and a key mapped to null both give null here and are skipped, so no
            // null from the map ever reaches the JSON.
            val value: Any? = map.get(mapKey)
            if (value != null) {
                json.put(jsonKey, value)
            }
        }

        // Checked before any JSON is built, so disabled tracking costs only the flag lookup and a
        // log line.
        if (!isGleapEnabled()) {
            return
        }

        val json = JSONObject()
        json.put("actor", actor)
        json.put("action", action)
        json.put("productArea", productArea)
        json.put("objectType", objectType)
        // Map keys not listed in these calls are ignored; for example, {"product_page": "blog",
        // "foo": 1} adds only productPage = "blog".
        putIfNotNull(json, eventSpecificAttributes, "productPage", "product_page")
        putIfNotNull(json, eventSpecificAttributes, "contentType", "content_type")
        putIfNotNull(json, eventSpecificAttributes, "objectIdentifier", "object_identifier")
        putIfNotNull(json, eventSpecificAttributes, "mode", "mode")
        putIfNotNull(json, eventSpecificAttributes, "objectId", "object_id")
        putIfNotNull(json, eventSpecificAttributes, "objectValue", "object_value")

        logger.info { "Sending Gleap event $eventName with $json." }
        Gleap.getInstance().trackEvent(eventName, json)
    }

    /**
     * Send a named event.
     */
    fun trackEvent(eventName: String) {
        if (!isGleapEnabled()) {
            return
        }

        logger.info { "Sending Gleap event $eventName." }
        Gleap.getInstance().trackEvent(eventName)
    }

    /**
     * Determine whether Gleap is enabled, logging when it is not.
     */
    private fun isGleapEnabled(): Boolean {
        // Read afresh for every event instead of being cached in a field; false is the fallback
        // when the flag has no value.
        val enabled = featureClient.valueForFeature(CommonFeatureFlags.GLEAP_ENABLED, Boolean::class, false)

        if (!enabled) {
            logger.info { "Gleap is not enabled. Will not track event." }
        }

        return enabled
    }
}
