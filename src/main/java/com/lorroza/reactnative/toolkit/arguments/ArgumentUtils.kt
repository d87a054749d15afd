package com.lorroza.reactnative.toolkit.arguments

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableMapKeySetIterator
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Conversion utilities between Javascript values and JSON values.
 *
 * Additionally, ArgumentExtensions provides additional kotlin extensions for the structures included
 * here.
 */
class ArgumentUtils {
  companion object {

    /**
     * By default, this is true, meaning it will construct actual Arguments instances.  If set to
     * false, the translations will be performed by JavaOnly classes instead.
     */
    var allowNativeDataStructures = true

    /**
     * The flag is read on every call, so changing it during a conversion yields a mix of native
     * and JavaOnly containers.
     */
    fun createMap(): WritableMap =
      if (allowNativeDataStructures) Arguments.createMap() else JavaOnlyMap()

    fun createArray(): WritableArray =
      if (allowNativeDataStructures) Arguments.createArray() else JavaOnlyArray()

    fun fromJsonPrimitive(jsonPrimitive: JsonPrimitive): Any? = when {
      jsonPrimitive.isNumber -> fromNumber(jsonPrimitive.asNumber)
      jsonPrimitive.isString -> jsonPrimitive.asString
      jsonPrimitive.isBoolean -> jsonPrimitive.asBoolean
      else -> null
    }

    /**
     * Long, Double and Float all come out as Double, so a Long above 2^53 loses precision. Any
     * other Number type is re-parsed from its string form.
     */
    private fun fromNumber(number: Number): Any? = when (number) {
      is Long, is Double, is Float -> number.toDouble()
      is Int -> number
      else -> parseNumber(number)
    }

    // Tries an Int first and falls back to a Double; throws if neither parses.
    private fun parseNumber(number: Number): Any {
      val str = number.toString()
      // Whole values within Int range stay Int and anything else becomes Double. For example "42"
      // gives 42, "3000000000" overflows Int and gives 3.0E9, and "1.5" gives 1.5.
      return runCatching { str.toInt() }.getOrElse { str.toDouble() }
    }

    fun fromJsonElement(jsonElement: JsonElement): Any? = when {
      jsonElement.isJsonPrimitive -> fromJsonPrimitive(jsonElement.asJsonPrimitive)
      jsonElement.isJsonObject -> fromJsonObject(jsonElement.asJsonObject)
      jsonElement.isJsonArray -> fromJsonArray(jsonElement.asJsonArray)
      else -> null
    }

    fun fromJsonObject(jsonObject: JsonObject): WritableMap {
      val map = createMap()

      for ((key, value) in jsonObject.entrySet()) {
        when {
          value.isJsonPrimitive -> {
            val primitive = fromJsonPrimitive(value.asJsonPrimitive)
            // A primitive that converts to null drops the key entirely instead of writing a null
            // entry.
            primitive?.let { map.putPrimitive(key, it) }
          }
          value.isJsonObject -> map.putMap(key, fromJsonObject(value.asJsonObject))
          value.isJsonArray -> map.putArray(key, fromJsonArray(value.asJsonArray))
          value.isJsonNull -> map.putNull(key)
        }
      }

      return map
    }

    fun fromJsonArray(jsonArray: JsonArray): WritableArray {
      val arr = createArray()

      for (element in jsonArray) {
        when {
          element.isJsonPrimitive -> {
            val primitive = fromJsonPrimitive(element.asJsonPrimitive)
            // A primitive that converts to null is skipped, so later elements shift down one
            // index.
            primitive?.let { arr.pushPrimitive(it) }
          }
          element.isJsonObject -> arr.pushMap(fromJsonObject(element.asJsonObject))
          element.isJsonArray -> arr.pushArray(fromJsonArray(element.asJsonArray))
          element.isJsonNull -> arr.pushNull()
        }
      }

      return arr
    }

    fun toJsonPrimitive(string: String): JsonPrimitive = JsonPrimitive(string)

    fun toJsonPrimitive(bool: Boolean): JsonPrimitive = JsonPrimitive(bool)

    fun toJsonPrimitive(number: Number): JsonPrimitive = when {
      // Numbers that isWholeNumber accepts are narrowed with toLong, so 3.0 coming from Javascript
      // is written to JSON as 3.
      number.isWholeNumber() -> JsonPrimitive(number.toLong())
      else -> JsonPrimitive(number)
    }

    private fun JsonObject.addNull(key: String) = add(key, JsonNull.INSTANCE)

    private fun JsonObject.convertEntry(map: ReadableMap, key: String) {
      when (map.getType(key)) {
        ReadableType.Null -> addNull(key)
        ReadableType.Boolean -> add(key, toJsonPrimitive(map.getBoolean(key)))
        ReadableType.Number -> add(key, toJsonPrimitive(map.getNumber(key)))
        // A null from the getter still records the key, as JSON null, so the key set matches the
        // source map.
        ReadableType.String -> map.getString(key)?.let { add(key, toJsonPrimitive(it)) } ?: addNull(key)
        ReadableType.Map -> map.getMap(key)?.let { add(key, toJsonObject(it)) } ?: addNull(key)
        ReadableType.Array -> map.getArray(key)?.let { add(key, toJsonArray(it)) } ?: addNull(key)
        else -> addNull(key)
      }
    }

    fun toJsonObject(map: ReadableMap): JsonObject {
      val obj = JsonObject()

      map.keySetIterator().iterator().forEach { key ->
        obj.convertEntry(map, key)
      }

      return obj
    }

    private fun JsonArray.addNull() = add(JsonNull.INSTANCE)

    private fun JsonArray.convertElement(array: ReadableArray, i: Int) {
      when (array.getType(i)) {
        ReadableType.Null -> addNull()
        ReadableType.Boolean -> add(toJsonPrimitive(array.getBoolean(i)))
        ReadableType.Number -> add(toJsonPrimitive(array.getNumber(i)))
        ReadableType.String -> array.getString(i)?.let { add(toJsonPrimitive(it)) } ?: addNull()
        ReadableType.Map -> array.getMap(i)?.let { add(toJsonObject(it)) } ?: addNull()
        ReadableType.Array -> array.getArray(i)?.let { add(toJsonArray(it)) } ?: addNull()
        else -> addNull()
      }
    }

    fun toJsonArray(array: ReadableArray): JsonArray {
      val jsonArray = JsonArray()

      for (i in 0 until array.size()) {
        jsonArray.convertElement(array, i)
      }

      return jsonArray
    }

    /**
     * Make ReadableMapKeySetIterator easy to work with in kotlin.
     */
    private fun ReadableMapKeySetIterator.iterator(): Iterator<String> {
      // This iterator reads through the underlying key iterator and can be consumed only once.
      return object : Iterator<String> {
        override fun hasNext(): Boolean = hasNextKey()

        override fun next(): String = nextKey()
      }
    }

  }
}
