package com.lorroza.android.mobileweb.util

import com.google.gson.annotations.JsonAdapter

/**
 * String wrapper class that will not be escaped when serialized to JSON through GSON.
 * Used when the JSON value should be kept opaque and not deserialized into value types.
 */
@JsonAdapter(JsonRawTypeAdapter::class)
data class JsonRaw(private val jsonRaw: String) {
  /**
   * Returns the raw JSON text, which the adapter writes out verbatim.
   */
  override fun toString() = jsonRaw
}
