/*
 * Parses a string into an HttpUrl, prefixing scheme-relative input such as "//host/path" with the
 * given scheme; null or unparseable input yields null.
 */
package com.lorroza.android.inventory.legacy.common.extensions.kotlin.builtins

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun String?.toHttpUrl(scheme: String = "https"): HttpUrl? = applyScheme(scheme, this)

private fun applyScheme(scheme: String, url: String?) = url?.let {
    if (it.startsWith("//")) "$scheme:$it".toHttpUrlOrNull() else it.toHttpUrlOrNull()
}
