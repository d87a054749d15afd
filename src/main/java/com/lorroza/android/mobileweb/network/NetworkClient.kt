/*
 * Proxies selected WebView resource requests through an OkHttp call factory and turns the OkHttp
 * response back into a WebResourceResponse. execute filters the request, copies its URL and
 * headers into an OkHttp Request, runs it synchronously and maps content type, status, reason,
 * headers and body through the injected factory. Any failure is logged and yields null, which
 * leaves the request unintercepted. Main-frame requests are recognised by a random per-instance
 * header value that callers get from identifyingHeaders.
 */
package com.lorroza.android.mobileweb.network

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mobileweb.util.EmptyStream
import com.lorroza.android.squarespaceapi.assets.AssetQualifier
import com.lorroza.android.squarespaceapp.util.extensions.addHeaders
import com.lorroza.android.squarespaceapp.util.extensions.contentType
import com.lorroza.android.squarespaceapp.util.extensions.mimeType
import java.io.InputStream
import java.util.UUID
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

private const val DEFAULT_RESPONSE_MIMETYPE = "text/html"

private const val DEFAULT_RESPONSE_MESSAGE = "N/A"

private const val HEADER_REQUEST_IDENTIFIER = "request-identifier"

class NetworkClient(
    private val callFactory: Call.Factory,
    private val responseFactory: WebResourceResponseFactory
) {

  internal var log = Logger(NetworkClient::class)

  /**
   * Generated once on first use and fixed for this instance's lifetime, so headers handed out
   * earlier keep matching later requests.
   */
  private val identifier by lazy { UUID.randomUUID().toString() }
  val identifyingHeaders: Map<String, String> get() = mapOf(HEADER_REQUEST_IDENTIFIER to identifier)

  /**
   * Throwable is caught, not just IOException, so neither a failed fetch nor a failed response
   * mapping escapes; null is returned instead.
   */
  fun execute(webResourceRequest: WebResourceRequest): WebResourceResponse? {
    return try {
      identifyAndDispatch(webResourceRequest)
    } catch (throwable: Throwable) {
      log.error(throwable) { "Unable to intercept request for ${webResourceRequest.url}" }
      null
    }
  }

  // Only main-frame requests carrying this client's identifier, or image assets, are proxied.
  private fun identifyAndDispatch(webResourceRequest: WebResourceRequest): WebResourceResponse? {
    val request = webResourceRequest
        .takeIf { request -> request.isForMainFrame || AssetQualifier.isImageAsset(request) }
        ?.takeIf { request -> request.identifierMatches(this) || AssetQualifier.isImageAsset(request) }
        ?: return null

    return dispatch(request)
  }

  private fun WebResourceRequest.identifierMatches(client: NetworkClient): Boolean {
    return client.identifier == this.requestHeaders?.get(HEADER_REQUEST_IDENTIFIER)
  }

  private fun dispatch(webResourceRequest: WebResourceRequest): WebResourceResponse {
    val request: Request = parseRequest(webResourceRequest)
    // Blocks the calling thread until the response headers arrive.
    val response: Response = FirebasePerfOkHttpClient.execute(callFactory.newCall(request))
    return try {
      parseResponse(response)
    } catch (throwable: Throwable) {
      // On success the open body stream passes to the WebResourceResponse; it is closed here only
      // when mapping fails, just before rethrowing.
      response.body?.close()
      throw throwable
    }
  }

  private fun parseRequest(request: WebResourceRequest): Request {
    return Request.Builder()
        .url(request.url.toString())
        .addHeaders(request.requestHeaders)
        .build()
  }

  private fun parseResponse(response: Response): WebResourceResponse {
    // For example, Content-Type "text/css; charset=ISO-8859-1" gives text/css and ISO-8859-1,
    // while a missing header gives text/html and UTF-8.
    val mimeType: String = response.contentType?.mimeType ?: DEFAULT_RESPONSE_MIMETYPE
    val encoding: String = response.contentType?.charset()?.name() ?: Charsets.UTF_8.name()
    val statusCode: Int = response.code
    // WebResourceResponse rejects an empty reason phrase, and HTTP/2 responses carry none, so a
    // blank message becomes N/A.
    val reasonPhrase: String = response.message.takeIf { message -> message.isNotBlank() } ?: DEFAULT_RESPONSE_MESSAGE
    // A header name repeated in the response keeps only its last value here.
    val headers: Map<String, String> = response.headers.toMap()
    val data: InputStream = response.body?.byteStream() ?: EmptyStream
    return responseFactory.create(mimeType, encoding, statusCode, reasonPhrase, headers, data)
  }
}
