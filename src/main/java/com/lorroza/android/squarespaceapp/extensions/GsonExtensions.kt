/*
 * Deserializes a JsonElement into reified type T; the anonymous TypeToken keeps generic arguments.
 */
package com.lorroza.android.squarespaceapp.extensions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> Gson.fromJson(json: JsonElement): T =
    fromJson(json, object : TypeToken<T>() {}.type)
