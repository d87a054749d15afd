/*
 * Tells whether a URI, URL string or WebView request points at a supported image host by matching
 * the end of its host name.
 */
package com.lorroza.android.squarespaceapi.assets

import android.net.Uri
import android.webkit.WebResourceRequest

internal object AssetQualifier {
    private val SUPPORTED_HOST_TAILS = setOf(
        "images.squarespace-cdn.com",
        "image-origin.dev.squarespace.net"
    )

    fun isImageAsset(url: Uri): Boolean = SUPPORTED_HOST_TAILS.any { url.host!!.endsWith(it) }

    fun isImageAsset(webResourceRequest: WebResourceRequest): Boolean = isImageAsset(webResourceRequest.url)
    fun isImageAsset(url: String): Boolean = isImageAsset(Uri.parse(url))
}
