/*
 * Parses a string into a URL, returning null instead of throwing when it is malformed.
 */
package com.lorroza.android.internaltools

import java.net.MalformedURLException
import java.net.URL

internal object ValidationUtils {

    @JvmStatic
    fun validateAndConvertToURL(url: String): URL? {
        return try {
            URL(url)
        } catch (e: MalformedURLException) {
            null
        }
    }
}
