package com.lorroza.reactnative.toolkit.arguments

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Convert a JsonObject into a ReadableMap.  This will deeply iterate the object draw out its values
 * and build appropriate WritableMap and WritableArrays.
 */
fun JsonObject.asWritableMap(): WritableMap = ArgumentUtils.fromJsonObject(this)

/**
 * Convert a JsonArray into a ReadableArray.  This will deeply iterate the array draw out its values
 * and build appropriate WritableMap and WritableArrays.
 */
fun JsonArray.asWritableArray(): WritableArray = ArgumentUtils.fromJsonArray(this)

/**
 * Convert a ReadableMap to a JsonObject.  Nested maps and arrays are converted as well.
 */
fun ReadableMap.asJsonObject(): JsonObject = ArgumentUtils.toJsonObject(this)

/**
 * Convert a ReadableArray to a JsonArray.  Nested maps and arrays are converted as well.
 */
fun ReadableArray.asJsonArray(): JsonArray = ArgumentUtils.toJsonArray(this)
