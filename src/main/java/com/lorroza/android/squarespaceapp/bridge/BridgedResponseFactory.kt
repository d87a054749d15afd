/*
 * Turns Retrofit responses into Gson JSON. The first `build` wraps a full response in an object
 * with "status" (the HTTP code), "config" (the query parameters of the request OkHttp actually
 * sent) and "data" (the parsed body). The second `build` parses a bare body. Both read the body
 * through `string()`, which consumes it, so each response can be built only once.
 */
package com.lorroza.android.squarespaceapp.bridge

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.ResponseBody
import retrofit2.Response

class BridgedResponseFactory {

    companion object {

        fun build(response: Response<ResponseBody>): JsonObject {
            val jsonObject = JsonObject()
            jsonObject.addProperty("status", response.code())
            jsonObject.add("config", getParamMap(response))
            jsonObject.add("data", getData(response))
            return jsonObject
        }

        /**
         * Unlike `getData`, this has no string fallback, so a parse failure propagates to the
         * caller.
         */
        fun build(response: ResponseBody): JsonElement = JsonParser().parse(response.string())

        /**
         * When a query name repeats, only its last value is kept, because `associate` overwrites
         * earlier keys.
         */
        private fun getParamMap(response: Response<ResponseBody>): JsonObject {
            val paramMap = (0 until response.raw().request.url.querySize).associate {
                response.raw().request.url.queryParameterName(it) to response.raw().request.url.queryParameterValue(
                    it
                )
            }
            val params = JsonObject()
            paramMap.forEach { params.addProperty(it.key, it.value) }
            return params
        }

        /**
         * Retrofit gives a null `body()` for non-2xx responses, so "data" is then null. A body
         * that fails to parse is kept as a single string primitive.
         */
        private fun getData(response: Response<ResponseBody>): JsonElement? = response
            .run { body()?.string() }
            ?.let { text -> runCatching { JsonParser().parse(text) }.getOrElse { JsonPrimitive(text) } }

    }

}
