/*
 * Gson adapter pair for SiteLayout. Deserialize turns the incoming array into typed sections and
 * stores the element's text alongside them. Serialize reparses that stored text, so a round trip
 * writes back exactly what was read, including fields the sections don't model.
 */
package com.lorroza.android.siteconfig.external.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.lorroza.android.siteconfig.datamodel.SiteLayout
import com.lorroza.android.siteconfig.datamodel.SiteLayoutSection
import java.lang.reflect.Type

/**
 * Reads the site layout's array of sections and keeps its raw JSON; serializes by replaying that
 * JSON, as SiteConfigAdapter does.
 */
class SiteLayoutAdapter : JsonDeserializer<SiteLayout>, JsonSerializer<SiteLayout> {

    override fun serialize(
        src: SiteLayout,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Output comes only from fullJson, so changes made to the sections list after reading do
        // not appear here.
        return JsonParser.parseString(src.fullJson)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): SiteLayout {
        // An anonymous TypeToken subclass keeps the List element type, which a plain class literal
        // would erase.
        val type = object : TypeToken<List<SiteLayoutSection>>() {}.type
        val layout = context.deserialize<List<SiteLayoutSection>>(json, type)
        // json.toString() gives compact JSON text, which serialize later feeds back unchanged.
        return SiteLayout(layout, json.toString())
    }
}
