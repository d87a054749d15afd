/*
 * Wraps an arbitrary JSON payload as a promise and reads its promiseId from that payload. Gson
 * builds it through JsonPromiseDeserializer, and raw turns the object into a string once, on first
 * access.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.mobileweb.bridge.Promise
import com.lorroza.android.mobileweb.util.JsonRaw
import com.lorroza.android.squarespaceapp.util.extensions.convertToString
import com.lorroza.android.squarespaceapp.util.extensions.tryJsonPrimitive
import com.lorroza.android.squarespaceapp.util.extensions.tryString

@JsonAdapter(JsonPromiseDeserializer::class)
class JsonPromise(val jsonObject: JsonObject) : Promise(getPromiseId(jsonObject)) {

    /**
     * The value is cached at first read, so changes made to jsonObject after that are not
     * reflected in raw.
     */
    val raw: JsonRaw by lazy { JsonRaw(jsonObject.convertToString()) }

    companion object {
        private const val KEY_PROMISE_ID = "promiseId"
        private fun getPromiseId(jsonObject: JsonObject): String {
            jsonObject.get(KEY_PROMISE_ID)?.let {
                // getPromiseId returns as soon as a string is obtained; otherwise execution falls
                // through to the throw below.
                it.tryJsonPrimitive?.tryString?.also { promiseId ->
                    return promiseId
                }
            }
            throw IllegalArgumentException("Attempted to create JsonPromise using a payload that doesn't contain a promiseId")
        }
    }
}
