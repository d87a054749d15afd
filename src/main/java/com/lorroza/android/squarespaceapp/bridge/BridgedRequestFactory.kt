package com.lorroza.android.squarespaceapp.bridge

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorroza.android.api.dynamic.DynamicRequest
import com.lorroza.android.squarespaceapp.util.extensions.addAll
import com.lorroza.android.squarespaceapp.util.extensions.convertToString
import com.lorroza.android.squarespaceapp.util.extensions.tryJsonObject
import com.lorroza.android.squarespaceapp.util.extensions.toMap
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the DynamicRequest values that bridged calls send through the API layer.
 */
class BridgedRequestFactory {

    companion object {

        private const val FORMAT_FORM = "form"
        private const val FORMAT_FORM_FULL = "x-www-form-urlencoded"
        private const val FORMAT_URL = "url"
        private const val FORMAT_JSON = "json"

        fun build(
            method: String,
            path: String,
            params: Map<String, Any>?,
            format: String?,
            body: JsonElement?
        ): DynamicRequest {
            // A null params map stays null and skips formatParams. Every value is flattened with
            // toString().
            val updatedParams = params
                ?.mapValues { it.value.toString() }
                ?.let { formatParams(format, body, it) }
            val requestBody = formatBody(format, body)
            return DynamicRequest(method, path, updatedParams, requestBody)
        }

        /**
         * Multipart uploads are always sent as "post". Each entry of data becomes a text part,
         * added before the file part.
         */
        fun build(endpoint: String, data: JsonObject?, part: MultipartBody.Part): DynamicRequest {
            val multipartBuilder = MultipartBody.Builder()
            data?.toMap()?.forEach { (key, value) -> multipartBuilder.addFormDataPart(key, value) }
            multipartBuilder.addPart(part)
            val requestBody = multipartBuilder.build()
            return DynamicRequest("post", endpoint, body = requestBody)
        }

        /**
         * Create the correct [RequestBody], given the [bodyElement], in the correct [format]
         *
         * * When [format] is "form" or "x-www-form-urlencoded" and [bodyElement] is present:
         *     * attempt to read [bodyElement] as a Json Object and wrap it in the [FormBody.Builder]
         *     * if that is not possible, send [bodyElement] as the body with a "application/x-www-form-urlencoded" media type
         * * When [format] is "json" and [bodyElement] is present:
         *     * send [bodyElement] as the body with a "application/json" media type
         * * When [format] is "url":
         *     * ignore the [bodyElement] and send with a "application/x-www-form-urlencoded" media type
         * * When [format] is defined as any other value:
         *     * send [bodyElement] as the body with the value defined as [format] as the media type
         * * When [format] is undefined and [bodyElement] is undefined:
         *     * return `null`
         *
         */
        private fun formatBody(format: String?, bodyElement: JsonElement?): RequestBody? {
            // Null is returned only when both format and body are absent.
            if (format == null && bodyElement == null) return null

            return format?.let {
                when (it) {
                    // For "url" the body is carried in the query by formatParams, so only a fixed
                    // placeholder string is sent as the body.
                    FORMAT_URL -> responseFrom("application/x-www-form-urlencoded", "IGNORED")
                    FORMAT_JSON -> responseFrom("application/json", bodyElement!!.convertToString())
                    FORMAT_FORM, FORMAT_FORM_FULL -> {
                        // A JSON object that converts to a map is sent as real form fields.
                        // Anything else is sent as its raw JSON text under the form media type.
                        val tryJsonObject = bodyElement!!.tryJsonObject
                        if (tryJsonObject != null) {
                            val jsonMap = tryJsonObject.toMap()
                            if (jsonMap != null) {
                                FormBody.Builder().addAll(jsonMap).build()
                            } else {
                                responseFrom("application/x-www-form-urlencoded", bodyElement.convertToString())
                            }
                        } else {
                            responseFrom("application/x-www-form-urlencoded", bodyElement.convertToString())
                        }
                    }
                    else -> responseFrom(it, bodyElement!!.convertToString())
                }

            } ?: bodyElement!!.convertToString().toRequestBody()
        }

        /**
         * toMediaTypeOrNull gives null for a type string OkHttp cannot parse, so such a body goes
         * out with no content type.
         */
        private fun responseFrom(type: String, body: String): RequestBody {
            return body.toRequestBody(type.toMediaTypeOrNull())
        }

        /**
         * If [format] is "url" then try to parse [bodyElement] into a [JsonObject] and add the single param to [existingParams]
         */
        private fun formatParams(
            format: String?,
            bodyElement: JsonElement?,
            existingParams: Map<String, String>?
        ): Map<String, String>? {
            // Only the "url" format with an object body changes the params. Only the object's
            // first entry is used. A key already in existingParams wins over it.
            return if (bodyElement != null) {
                val jsonObject = bodyElement.tryJsonObject
                if (jsonObject != null && format == FORMAT_URL) {
                    existingParams?.toMutableMap().apply {
                        jsonObject.entrySet().firstOrNull()?.let { entry ->
                            this?.let {
                                if (!it.containsKey(entry.key)) {
                                    // The value is the element's JSON text. For example, {"q":"a"}
                                    // adds q with the quoted value "a", quotes included.
                                    it.put(entry.key, entry.value.toString())
                                }
                            }
                        }
                    }?.toMap()
                } else {
                    existingParams
                }
            } else {
                existingParams
            }
        }

    }

}
