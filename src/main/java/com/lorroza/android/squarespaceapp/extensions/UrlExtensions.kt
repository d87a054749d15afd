/*
 * Parses strings into OkHttp URLs, prefixing the given scheme only to protocol-relative input such
 * as "//host/path". Null or unparseable input yields null, and an Env supplies its own scheme.
 */
package com.lorroza.android.squarespaceapp.extensions

import com.lorroza.android.api.environments.Env
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun http(url: String?): HttpUrl? = applyScheme("http", url)

fun https(url: String?): HttpUrl? = applyScheme("https", url)

/** Adds the scheme to protocol-relative '//host...' URLs. */
private fun applyScheme(scheme: String, url: String?): HttpUrl? =
    url?.let {
        if (url.startsWith("//")) "$scheme:$url".toHttpUrlOrNull() else url.toHttpUrlOrNull()
    }

fun Env.applyScheme(url: String?): HttpUrl? = applyScheme(this.scheme, url)
