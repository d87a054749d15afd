/*
 * Gson adapter that keeps a JSON value as text. Reading parses any value into a tree and
 * serializes it back compactly; writing emits that text as is.
 */
package com.lorroza.android.squarespaceapp.util.gson

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

object JsonRawTypeAdapter : TypeAdapter<JsonRaw>() {
    private val jsonParser = JsonParser()

    override fun write(writer: JsonWriter?, value: JsonRaw) {
        writer?.jsonValue(value.toString())
    }

    override fun read(reader: JsonReader): JsonRaw {
        return JsonRaw(jsonParser.parse(reader).toString())
    }
}
