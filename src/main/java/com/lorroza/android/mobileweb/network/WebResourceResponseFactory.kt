/*
 * Wraps the two WebResourceResponse constructors in an injectable class, so that response creation
 * goes through one replaceable instance.
 */
package com.lorroza.android.mobileweb.network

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
      data: InputStream
  ): WebResourceResponse {
    return WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data)
  }

  /**
   * Sets no status, reason phrase or headers; the platform fills in its defaults.
   */
  fun create(mimeType: String, encoding: String, data: InputStream): WebResourceResponse {
    return WebResourceResponse(mimeType, encoding, data)
  }
}
