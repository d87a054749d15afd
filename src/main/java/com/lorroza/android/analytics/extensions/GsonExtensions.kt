package com.lorroza.android.analytics.extensions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Calls [JsonDeserializationContext]'s deserialize method, but as an extension with reified generic arguments.
 */
inline fun <reified T> JsonDeserializationContext.deserialize(json: JsonElement): T {
  // The anonymous TypeToken subclass keeps T's full generic type, such as List<Foo>.
  return deserialize(json, object : TypeToken<T>() {}.type)
}
