/*
 * Lets Gson build a JsonPromise from a JSON object, passing the whole object through so its
 * promiseId and all other fields stay available.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorroza.android.squarespaceapp.util.extensions.tryJsonObject
import java.lang.reflect.Type

object JsonPromiseDeserializer : JsonDeserializer<JsonPromise> {

    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): JsonPromise {
        // Null json, or json that tryJsonObject cannot read as an object, throws here. An object
        // that lacks a promiseId throws inside the JsonPromise constructor.
        json?.tryJsonObject?.let { return JsonPromise(it) }
        throw IllegalArgumentException("Unable to create a JsonPromise. Does the json string contain a valid json object?")
    }
}
