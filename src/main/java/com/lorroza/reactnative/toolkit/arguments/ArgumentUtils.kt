/*
 * Converts data in both directions between Gson JSON trees and React Native bridge maps and
 * arrays, recursing into nested objects and arrays. The fromJson path builds its output through
 * createMap and createArray, so the shared mutable allowNativeDataStructures flag picks the
 * concrete type for every nested level and should be set before a conversion starts. The toJson
 * path switches on each entry's ReadableType, and it reads numbers as doubles that turn into Longs
 * when whole, so 3.0 serializes as 3. Top-level helpers add typed put and push, builder-style
 * filling, and Bundle conversion.
 */
package com.lorroza.reactnative.toolkit.arguments

import android.os.Bundle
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
     * Every map that fromJsonObject creates, nested ones included, comes from here, so one flag
     * value applies to the whole tree.
     */
    fun createMap(): WritableMap =
      if (allowNativeDataStructures) Arguments.createMap() else JavaOnlyMap()

    fun createArray(): WritableArray =
      if (allowNativeDataStructures) Arguments.createArray() else JavaOnlyArray()

    /**
     * Returns only Double, Int, String, Boolean or null, which are exactly the types putPrimitive
     * and pushPrimitive handle.
     */
    fun fromJsonPrimitive(jsonPrimitive: JsonPrimitive): Any? = when {
      jsonPrimitive.isNumber -> fromNumber(jsonPrimitive.asNumber)
      jsonPrimitive.isString -> jsonPrimitive.asString
      jsonPrimitive.isBoolean -> jsonPrimitive.asBoolean
      else -> null
    }

    /**
     * Long, Double and Float all widen to Double and Int passes through unchanged; any other
     * Number subclass is resolved from its text.
     */
    private fun fromNumber(number: Number): Any? = when (number) {
      is Long, is Double, is Float -> number.toDouble()
      is Int -> number
      else -> parseNumber(number)
    }

    // Tries an Int first and falls back to a Double; throws if neither parses.
    private fun parseNumber(number: Number): Any {
      val str = number.toString()
      // "42" gives Int 42, "3000000000" overflows toInt and becomes 3.0E9, and "1.5" gives 1.5;
      // text that neither call can parse throws a NumberFormatException.
      return runCatching { str.toInt() }.getOrElse { str.toDouble() }
    }

    /**
     * JsonNull and any other element kind map to null.
     */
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
            // A primitive that resolves to null leaves the key out entirely instead of storing a
            // null.
            primitive?.let { map.putPrimitive(key, it) }
          }
          value.isJsonObject -> map.putMap(key, fromJsonObject(value.asJsonObject))
          value.isJsonArray -> map.putArray(key, fromJsonArray(value.asJsonArray))
          // An explicit JSON null is kept as a null entry, unlike the dropped primitive above.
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
            // A dropped primitive is skipped rather than pushed as null, so every later element
            // moves down one index.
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

    /**
     * Whole values are stored as Long, so 5.0 becomes 5 while 2.5 stays 2.5.
     */
    fun toJsonPrimitive(number: Number): JsonPrimitive = when {
      number.isWholeNumber() -> JsonPrimitive(number.toLong())
      else -> JsonPrimitive(number)
    }

    private fun JsonObject.addNull(key: String) = add(key, JsonNull.INSTANCE)

    private fun JsonObject.convertEntry(map: ReadableMap, key: String) {
      // When a String, Map or Array getter returns null, or the type is not recognized, the key is
      // written as JSON null, so every key in the source map shows up in the result.
      when (map.getType(key)) {
        ReadableType.Null -> addNull(key)
        ReadableType.Boolean -> add(key, toJsonPrimitive(map.getBoolean(key)))
        ReadableType.Number -> add(key, toJsonPrimitive(map.getNumber(key)))
        ReadableType.String -> map.getString(key)?.let { add(key, toJsonPrimitive(it)) } ?: addNull(key)
        ReadableType.Map -> map.getMap(key)?.let { add(key, toJsonObject(it)) } ?: addNull(key)
        ReadableType.Array -> map.getArray(key)?.let { add(key, toJsonArray(it)) } ?: addNull(key)
        else -> addNull(key)
      }
    }

    fun toJsonObject(map: ReadableMap): JsonObject {
      val obj = JsonObject()

      // Walks each key once through the adapter below; the key iterator cannot be rewound.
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
      // Adapts hasNextKey and nextKey to Kotlin's Iterator so that forEach can be used.
      return object : Iterator<String> {
        override fun hasNext(): Boolean = hasNextKey()

        override fun next(): String = nextKey()
      }
    }

  }
}

/**
 * Round-trips through Long: 7.0 is whole, 7.5 is not, and 1e20 clamps to Long.MAX_VALUE, so it
 * fails the check and stays a double; NaN and infinities also fail it.
 */
private fun Number.isWholeNumber() = this.toLong().toDouble() == this.toDouble()

/**
 * The bridge exposes numbers only as doubles, so a whole value is narrowed to Long, for example
 * 4.0 becomes 4L while 4.25 is returned unchanged.
 */
fun ReadableMap.getNumber(key: String): Number = getDouble(key).let {
    if (it.isWholeNumber()) {
        it.toLong()
    } else {
        it
    }
}

fun ReadableArray.getNumber(index: Int): Number = getDouble(index).let {
    if (it.isWholeNumber()) {
        it.toLong()
    } else {
        it
    }
}

/**
 * A Long, Float or any other type falls through the when and writes nothing.
 */
fun WritableMap.putPrimitive(key: String, any: Any) {
    when (any) {
        is Double -> putDouble(key, any)
        is Int -> putInt(key, any)
        is String -> putString(key, any)
        is Boolean -> putBoolean(key, any)
    }
}

fun WritableArray.pushPrimitive(any: Any) {
    when (any) {
        is Double -> pushDouble(any)
        is Int -> pushInt(any)
        is String -> pushString(any)
        is Boolean -> pushBoolean(any)
    }
}

/**
 * Values from toHashMap that are whole numbers become Longs; the result is cast unchecked to
 * String keys.
 */
fun ReadableMap.toMapCorrect() = toHashMap().makeWholeNumberValuesLongs() as Map<String, Any>

/**
 * Builds a new map with the same keys and recurses into nested maps only, so numbers inside lists
 * keep their original type.
 */
fun Map<*, *>.makeWholeNumberValuesLongs(): Map<Any?, Any?> = mutableMapOf<Any?, Any?>().also { map ->
    forEach { entry ->
        entry.value.let {
            when (it) {
                is Number -> if (it.isWholeNumber()) it.toLong() else it
                is Map<*, *> -> it.makeWholeNumberValuesLongs()
                else -> it
            }
        }.run { map[entry.key] = this }
    }
}

/**
 * Appends to the receiver and returns it for chaining; a Long, Float or List throws instead of
 * being converted.
 */
fun WritableArray.of(vararg elements: Any?) : WritableArray {
    elements.forEach { element ->
        when (element) {
            null -> this.pushNull()
            is Int -> this.pushInt(element)
            is Double -> this.pushDouble(element)
            is Boolean -> this.pushBoolean(element)
            is String -> this.pushString(element)
            is WritableArray -> this.pushArray(element)
            is WritableMap -> this.pushMap(element)
            else -> throw IllegalArgumentException("Unsupported Type for WritableArray: $element")
        }
    }

    return this
}

/**
 * Same type rules as the array form, with each pair's first value used as the key.
 */
fun WritableMap.of(vararg elements: Pair<String, Any?>) : WritableMap {
    elements.forEach { element ->
        val key = element.first
        val value = element.second

        when (value) {
            null -> this.putNull(key)
            is Int -> this.putInt(key, value)
            is Double -> this.putDouble(key, value)
            is Boolean -> this.putBoolean(key, value)
            is String -> this.putString(key, value)
            is WritableArray -> this.putArray(key, value)
            is WritableMap -> this.putMap(key, value)
            else -> throw java.lang.IllegalArgumentException("Unsupported Type for 'value' in WritableMap: key=$key, value=$value")
        }
    }

    return this
}

/**
 * Throws a NullPointerException if Arguments.toBundle returns null.
 */
fun WritableMap.toBundle(): Bundle = Arguments.toBundle(this)!!
