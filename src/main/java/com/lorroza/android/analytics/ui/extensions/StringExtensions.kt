/*
 * Wraps the receiver string in an HTML anchor tag linking to url.
 */
package com.lorroza.android.analytics.ui.extensions

import okhttp3.HttpUrl

fun String.asHyperlink(url: HttpUrl): String {
    return "<a href='$url'>$this</a>"
}
