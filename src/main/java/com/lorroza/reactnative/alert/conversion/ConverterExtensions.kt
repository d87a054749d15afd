/*
 * Deserializes a JSON string into any type T, returning null for null input or when Gson throws.
 */
package com.lorroza.reactnative.alert.conversion

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.deserialize(data: String?): T? {
    return run {
        if (data == null) {
            return@run null
        }

        runCatching {
            this.fromJson<T>(data, object : TypeToken<T>() {}.type)
        }.getOrNull()
    }
}
