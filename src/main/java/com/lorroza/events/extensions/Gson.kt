/*
 * Gson helper that parses nullable JSON into a reified type, giving null for null input or any
 * parse failure.
 */
package com.lorroza.events.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.deserialize(data: String?): T? =
    if (data == null) null
    else runCatching { fromJson<T>(data, object : TypeToken<T>() {}.type) }.getOrNull()
