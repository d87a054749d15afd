/*
 * Turns string or map arguments from JavaScript into a DynamicRequest. The encoding string picks a
 * Format, the query JSON becomes a flat string map, and the body JSON is rendered to suit that
 * Format. convertToString writes string primitives without quotes and everything else as JSON
 * text, and flattenToString also joins arrays with commas. The multipart overload skips all of
 * this and builds a POST form from a map plus one file part.
 */
package com.lorroza.reactnative.network

import com.facebook.react.bridge.ReadableMap
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorroza.android.api.dynamic.DynamicRequest
import com.lorroza.android.commons.util.Logger
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.reactnative.toolkit.arguments.asJsonObject
import com.lorroza.reactnative.toolkit.arguments.toMapCorrect
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Coerces JavaScript input into proper [DynamicRequest].
 */
internal object RequestBuilder {

    /**
     * Each format accepts several spellings, and the input is lowercased before matching, so
     * "JSON" or "Form" also match.
     */
    private enum class Format(vararg val expectedFormats: String) {
        JSON("json"), URL("url"), FORM("form", "x-www-form-urlencoded");

        companion object {
            /**
             * A null or unlisted encoding matches nothing and throws; build turns that into the
             * URL format.
             */
            @Throws(NetworkBridgeException::class)
            fun parse(encoding: String?): Format {
                return values().firstOrNull {
                    encoding?.lowercase() in it.expectedFormats
                } ?: throw NetworkBridgeException("Unexpected encoding type : $encoding")
            }
        }
    }

    private const val INVALID_BODY = "invalid body"
    private val LOG = Logger(RequestBuilder::class)

    /**
     * Builds a dynamic request from JavaScript args.
     *
     * @param method HTTP method.
     * @param path Request path/endpoint.
     * @param query Query parameters as JSON.
     * @param body Request body.
     * @param encoding Body encoding.
     */
    fun build(method: String, path: String, query: String?, body: String?, encoding: String?): DynamicRequest {
        // An encoding that cannot be parsed is logged and falls back to URL, so a missing encoding
        // still produces a request.
        runCatching { Format.parse(encoding) }
            .onFailure { LOG.warn("Failed to parse encoding.", it) }
            .getOrDefault(Format.URL)
            .let {
                val queryParameters = coerceQueryToMap(query)
                val requestBody = coerceBodyToJsonElement(body)
                return DynamicRequest(
                    method,
                    path,
                    normalizeQueryParams(queryParameters, requestBody, it),
                    normalizeRequestBody(requestBody, it)
                )
            }
    }

    /**
     * Every field of bodyParameters becomes a text form-data part, with array values comma-joined,
     * and the single file part follows; a null map yields only the file part.
     */
    fun build(path: String, bodyParameters: ReadableMap?, filePart: MultipartBody.Part): DynamicRequest {
        val multipartBodyBuilder = MultipartBody.Builder()
        val formData = bodyParameters?.asJsonObject()?.toMap()
        val body = multipartBodyBuilder.addAll(formData).addPart(filePart).setType(MultipartBody.FORM).build()

        return DynamicRequest(DynamicRequest.DynamicMethod.POST.name, path, body = body)
    }

    /**
     * Invalid JSON is logged and valid JSON that is not an object is dropped silently; both give
     * an empty map instead of an error.
     */
    private fun coerceQueryToMap(query: String?): Map<String, String> {
        val parsedQuery = kotlin.runCatching {
            JsonParser().parse(query) as? JsonObject
        }.onFailure {
            LOG.warn("Failed to parse query.", it)
        }.getOrNull()

        return (parsedQuery?.let { ArgumentUtils.fromJsonObject(it) } ?: ArgumentUtils.createMap()).flatten()
    }

    /**
     * Returns null when the text does not parse; the JSON and FORM branches of
     * normalizeRequestBody dereference the result without a check, so those formats need a
     * parseable body.
     */
    private fun coerceBodyToJsonElement(body: String?): JsonElement? {
        return kotlin.runCatching {
            JsonParser().parse(body)
        }.onFailure {
            LOG.warn("Failed to parse body.", it)
        }.getOrNull()
    }

    /**
     * Iterable values are joined with commas, so a list fits into a single query parameter.
     */
    private fun ReadableMap.flatten(): Map<String, String> {
        return this.toMapCorrect().mapValues {
            when (val value = it.value) {
                is Iterable<*> -> value.joinToString(",")
                else -> value.toString()
            }
        }
    }

    private fun normalizeQueryParams(
        queryParameters: Map<String, String>,
        body: JsonElement?,
        format: Format
    ): Map<String, String> {
        var queryParams = queryParameters
        // In URL format, only the first entry of an object body is copied into the query. Its
        // value comes from convertToString, so a string has no quotes: {"a":"b"} adds a=b.
        if (format == Format.URL && body?.isJsonObject == true) {
            body.asJsonObject.firstEntryOrNull()?.let {
                // existing query params take precedence over the body entry
                queryParams = queryParams.toMutableMap().putIfAbsent(it)
            }
        }
        return queryParams
    }

    private fun normalizeRequestBody(body: JsonElement?, format: Format): RequestBody {
        return when (format) {
            Format.JSON -> {
                // A top-level JSON string is sent unquoted; anything else is sent as its JSON
                // text.
                body!!.convertToString()
                    .toRequestBody("application/json".toMediaTypeOrNull())
            }
            Format.FORM -> {
                // FORM needs an object body and flattens each value, so {"tags":["a","b"],"n":1}
                // gives UTF-8 fields tags "a,b" and n "1".
                body!!.asJsonObject
                    .toMap().let {
                        FormBody.Builder(Charsets.UTF_8).addAll(it).build()
                    }.let {
                        CharsetRequestBody(it, Charsets.UTF_8)
                    }
            }
            // A missing or unparseable body is replaced by the INVALID_BODY text, and an object
            // body such as {"a":"b"} is sent as its JSON text rather than as key=value pairs.
            Format.URL -> {
                (body?.flattenToString() ?: INVALID_BODY)
                    .toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
            }
        }
    }

    private fun FormBody.Builder.addAll(map: Map<String, String>?): FormBody.Builder {
        map?.forEach {
            add(it.key, it.value)
        }
        return this
    }

    private fun MultipartBody.Builder.addAll(map: Map<String, String>?): MultipartBody.Builder {
        map?.forEach {
            addFormDataPart(it.key, it.value)
        }
        return this
    }

    private fun JsonObject.toMap(): Map<String, String> {
        return this.entrySet().map {
            it.key to it.value.flattenToString()
        }.toMap()
    }

    /**
     * Keeps the existing value on a duplicate key and returns the same map so calls can chain.
     */
    private fun <T, R> MutableMap<T, R>.putIfAbsent(pair: Pair<T, R>): MutableMap<T, R> {
        if (!containsKey(pair.first)) {
            put(pair.first, pair.second)
        }
        return this
    }

    private fun JsonObject.firstEntryOrNull(): Pair<String, String>? {
        return entrySet().firstOrNull()?.let { it.key to it.value.convertToString() }
    }

    /**
     * Array elements are read with asString and stripped of surrounding quotes, so ["a","b"] gives
     * a,b and [1,2] gives 1,2; non-arrays fall back to convertToString.
     */
    private fun JsonElement.flattenToString(): String {
        return if (isJsonArray) {
            this.asJsonArray.joinToString(",") {
                it.asString.removeSurrounding("\"")
            }
        } else {
            this.convertToString()
        }
    }

    /**
     * String primitives give their raw text; numbers, booleans, JSON null, objects and arrays give
     * their JSON serialisation, so 5 gives 5 and {"x":1} gives {"x":1}.
     */
    private fun JsonElement.convertToString(): String {
        var s = when {
            this.isJsonPrimitive -> {
                val primitive = this.asJsonPrimitive
                when {
                    primitive.isString -> primitive.asString
                    else -> null
                }
            }
            else -> null
        }
        if (s == null) s = this.toString()

        return s
    }
}
