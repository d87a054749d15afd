/*
 * Turns a Retrofit response into a React Native map. The map holds the HTTP status, the request
 * URL's query parameters under "config", and the body parsed as JSON under "data", using a lazily
 * created shared JsonParser.
 */
package com.lorroza.reactnative.network

import com.facebook.react.bridge.ReadableMap
import com.google.gson.JsonParser
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.reactnative.toolkit.arguments.of
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

/**
 * Parses a Retrofit [Response] into React Native [ReadableMap]
 */
internal object ResponseParser {

    private val jsonParser: JsonParser by lazy {
        JsonParser()
    }

    /**
     * Parse [Response] into [ReadableMap].
     */
    @Throws(IOException::class)
    fun parse(response: Response<ResponseBody>): ReadableMap {
        return ArgumentUtils.createMap().of(
            "status" to response.code(),
            "config" to parseQueryParameters(response),
            "data" to parse(response.body())
        )
    }

    @Throws(IOException::class)
    fun parse(body: ResponseBody?): Any? {
        // string() reads and consumes the body stream; a null body gives null, and text that is
        // not valid JSON makes the parser throw, which is not caught here.
        return body?.string()?.let {
            jsonParser.parse(it)?.let { element -> ArgumentUtils.fromJsonElement(element) }
        }
    }

    private fun parseQueryParameters(response: Response<ResponseBody>): ReadableMap {
        val url = response.raw().request.url
        // Pairs keep the URL's order, and a parameter without a value maps to null.
        val parameters: Array<Pair<String, String?>> = (0 until url.querySize).map {
            url.queryParameterName(it) to url.queryParameterValue(it)
        }.toTypedArray()

        return ArgumentUtils.createMap().of(*parameters)
    }
}
