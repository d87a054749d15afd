package com.lorroza.android.commerce.common.extensions.kotlin.builtins

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Transform a [String] to an [HttpUrl], applying the given [scheme] when the string starts with
 * "//".
 *
 * This is useful for when dealing with image string URLs that can be either fully formed or need
 * protocol through "//". If the string is null or can't be parsed, null is returned.
 */
fun String?.toHttpUrl(scheme: String = "https") = applyScheme(scheme, this)

private fun applyScheme(scheme: String, url: String?): HttpUrl? {

    url ?: return null

    // A scheme-relative "//host/path" gets the scheme prefixed, since toHttpUrlOrNull returns null
    // for input without an http or https scheme.
    return when(url.startsWith("//")) {
        true -> {
            val schemeUrl = "$scheme:$url"
            schemeUrl.toHttpUrlOrNull()
        }
        false -> {
            url.toHttpUrlOrNull()
        }
    }
}
