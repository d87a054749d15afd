/*
 * OkHttp helpers that copy maps into form bodies and request headers, and read header maps and
 * content types back.
 */
package com.lorroza.android.squarespaceapp.util.extensions

import android.net.Uri
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response

fun FormBody.Builder.addAll(map: Map<String, String>) = apply {
    with(map) {
        forEach { entry ->
            add(entry.key, entry.value)
        }
    }
}

fun Uri.toHttpUrl(): HttpUrl? = toString().toHttpUrlOrNull()

/**
 * A null map leaves the builder unchanged, and addHeader keeps earlier values stored under the
 * same name.
 */
fun Request.Builder.addHeaders(headers: Map<String, String>?) = apply{
    headers?.forEach { entry ->
        addHeader(entry.key, entry.value)
    }
}

/**
 * Repeated values are joined under the lowercased name, so two Set-Cookie values a and b become
 * "a;b".
 */
fun Headers.toMap(): Map<String, String> =
        toMultimap().mapValues { it.value.joinToString(separator = ";") }

val Response.contentType: MediaType?
    get() = header("Content-Type")?.let { it.toMediaTypeOrNull() }

/**
 * A type of text/html; charset=utf-8 yields text/html, dropping the parameters.
 */
val MediaType.mimeType: String
    get() = "$type/$subtype"
