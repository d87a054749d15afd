/*
 * Writes a JsonRaw's text into the output unchanged as raw JSON. Reading parses the next JSON
 * value into a tree and keeps its compact text.
 */
package com.lorroza.android.mobileweb.util

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

object JsonRawTypeAdapter : TypeAdapter<JsonRaw>() {

  @Suppress("DEPRECATION")
  private val jsonParser = JsonParser()

  override fun write(writer: JsonWriter?, value: JsonRaw) {
    writer?.jsonValue(value.toString())
  }

  override fun read(reader: JsonReader?): JsonRaw {
    val value = jsonParser.parse(reader).toString()
    return JsonRaw(value)
  }
}
