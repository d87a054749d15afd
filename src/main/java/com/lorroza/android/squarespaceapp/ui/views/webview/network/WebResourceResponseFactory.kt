/*
 * Wraps WebResourceResponse construction in an injectable factory, so callers can build full
 * responses with status and headers, or simple ones with only type, encoding and data.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview.network

import android.webkit.WebResourceResponse
import java.io.InputStream
import javax.inject.Inject

class WebResourceResponseFactory @Inject constructor() {

    fun create(
        mimeType: String,
        encoding: String,
        statusCode: Int,
        reasonPhrase: String,
        responseHeaders: Map<String, String>,
        data: InputStream,
    ): WebResourceResponse {
        return WebResourceResponse(
            mimeType,
            encoding,
            statusCode,
            reasonPhrase,
            responseHeaders,
            data
        )
    }

    /**
     * Leaves status code, reason phrase and headers at WebResourceResponse's defaults.
     */
    fun create(
        mimeType: String,
        encoding: String,
        data: InputStream,
    ): WebResourceResponse {
        return WebResourceResponse(
            mimeType,
            encoding,
            data
        )
    }
}
