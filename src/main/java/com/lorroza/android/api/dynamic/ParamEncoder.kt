package com.lorroza.android.api.dynamic

import java.net.URLEncoder

/**
 * A class for encoding parameter keys and values to be used in URLs.
 */
object ParamEncoder {

    /** Encode the keys/values using UTF-8. */
    fun encode(params: Map<String, String>): Map<String, String> {
        // Keys and values are encoded separately, so a space becomes '+' and '&' or '=' become %26
        // and %3D.
        return params
            .mapKeys { encode(it.key) }
            .mapValues { encode(it.value) }
    }

    /** Encode a string using UTF-8. */
    private fun encode(value: String) = URLEncoder.encode(value, Charsets.UTF_8.name())
}
