/*
 * Replaces ids in a URL's encoded path with a placeholder, so that paths which differ only by id
 * read the same.
 */
package com.lorroza.android.profiler.network.ktx

import java.util.regex.Pattern

import okhttp3.HttpUrl

private val PATTERN_OBJECT_ID = Pattern.compile("([a-f0-9]){24}", Pattern.CASE_INSENSITIVE)

private val PATTERN_UUID = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}", Pattern.CASE_INSENSITIVE)

fun HttpUrl.genericPath(placeholder: String = "*"): String {
    return this.encodedPath
            .replace(PATTERN_OBJECT_ID, placeholder)
            .replace(PATTERN_UUID, placeholder)
}

private fun String.replace(pattern: Pattern, placeholder: String): String {
    return pattern.matcher(this).replaceAll(placeholder)
}
