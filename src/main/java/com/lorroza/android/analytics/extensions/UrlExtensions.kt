/*
 * Wraps a non-null URL in an HTML anchor around text; null yields text alone.
 */
package com.lorroza.android.analytics.extensions

import okhttp3.HttpUrl

fun HttpUrl?.asHyperlink(text: String) = this?.let { "<a href='$this'>$text</a>" } ?: text
