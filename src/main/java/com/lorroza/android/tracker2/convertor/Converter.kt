package com.lorroza.android.tracker2.convertor

import java.util.Date
import java.util.UUID

/**
 * Turns one tracking event's fields into a JSON string. When eventGuid is omitted, each call gets
 * a fresh random UUID, so events stay distinct.
 */
interface Converter {

    /**
     * Convert a Tracking attributes to JSON string.
     * @param eventSchema custom schema name
     * @param actor custom actor type
     * @param action custom action type
     * @param objectType custom object type
     * @param eventName custom event name
     * @param productArea custom product area
     * @param eventSpecificAttributes event specific custom attributes
     * @param timestamp current timestamp
     * @param eventGuid unique id for each event
     */
    suspend fun convert(
        eventSchema: String?,
        actor: String?,
        action: String?,
        objectType: String?,
        eventName: String?,
        productArea: String?,
        eventSpecificAttributes: Map<String, Any?>?,
        timestamp: Date,
        eventGuid: String? = UUID.randomUUID().toString()
    ): String
}
