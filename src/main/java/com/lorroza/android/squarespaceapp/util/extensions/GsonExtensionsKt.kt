/*
 * Gson helpers for reading elements as strings, flattening objects into string maps, merging
 * objects and narrowing element types without throwing.
 */
package com.lorroza.android.squarespaceapp.util.extensions

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

fun JsonElement.convertToString(): String {
    // asString works for primitives and single-element arrays. Objects, JsonNull and other arrays
    // throw, so they fall back to their JSON text.
    return try {
        asString
    } catch (ex: UnsupportedOperationException) {
        toString()
    } catch (ex: IllegalStateException) {
        toString()
    }
}

fun JsonObject.toMap(): Map<String, String> =
    entrySet().map { (key, value) -> key to value.convertToString() }.toMap()

/**
 * Changes and returns this object; for keys present in both objects, the value from other wins.
 */
fun JsonObject.merge(other: JsonObject): JsonObject {
    other.entrySet().forEach { (key, element) -> add(key, element) }
    return this
}

val JsonElement.tryJsonObject
    get() = if (isJsonObject) asJsonObject else null

val JsonElement.tryJsonPrimitive
    get() = if (isJsonPrimitive) asJsonPrimitive else null

val JsonPrimitive.tryString
    get() = if (isString) asString else null
