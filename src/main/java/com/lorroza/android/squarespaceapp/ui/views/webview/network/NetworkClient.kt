/*
 * Lets a WebView's main-frame requests be fetched through OkHttp instead of the WebView. Callers
 * add getIdentifyingHeaders to the requests they want handled. execute takes only main-frame
 * requests whose header matches this instance's random identifier. It rebuilds them as OkHttp
 * requests, runs them synchronously through the call factory and turns the response into a
 * WebResourceResponse. Any other request, or any failure, yields null.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview.network

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.util.EmptyStream
import com.lorroza.android.squarespaceapp.util.extensions.addHeaders
import com.lorroza.android.squarespaceapp.util.extensions.contentType
import com.lorroza.android.squarespaceapp.util.extensions.mimeType
import com.lorroza.android.squarespaceapp.util.extensions.toMap
import java.util.UUID
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

private const val HEADER_REQUEST_IDENTIFIER = "request-identifier"
private const val DEFAULT_RESPONSE_MIMETYPE = "text/html"
private const val DEFAULT_RESPONSE_MESSAGE = "N/A"

/**
 * Single purpose network client for non-RPC requests relating to web-view
 * traffic.
 */
@Suppress(names = ["MemberVisibilityCanBePrivate", "unused"])
class NetworkClient constructor(
    private val callFactory: Call.Factory,
    private val responseFactory: WebResourceResponseFactory,
) {

    internal var log: Logger = Logger(NetworkClient::class)

    /**
     * A random UUID made on first read and fixed for this instance, so one client won't claim
     * requests tagged by another.
     */
    private val identifier: String by lazy { UUID.randomUUID().toString() }

    fun getIdentifyingHeaders(): Map<String, String>  {
        return mapOf(HEADER_REQUEST_IDENTIFIER to identifier)
    }

    private fun identifierMatches(client: NetworkClient, request: WebResourceRequest): Boolean {
        // A request with no headers or no identifier header gives null, which doesn't equal the
        // identifier.
        return client.identifier == request.requestHeaders?.get(HEADER_REQUEST_IDENTIFIER)
    }

    private fun identifyAndDispatch(client: NetworkClient, request: WebResourceRequest): WebResourceResponse? {
        return request
            .takeIf { it.isForMainFrame }
            ?.takeIf { identifierMatches(client, it) }
            ?.let { client.dispatch(it) }
    }

    /**
     * Network or conversion errors are logged and become null.
     */
    fun execute(webResourceRequest: WebResourceRequest): WebResourceResponse? {
        return runCatching {
            identifyAndDispatch(this, webResourceRequest)
        }.onFailure {
            log.error(it) { "Unable to intercept request for ${webResourceRequest.url}" }
        }.getOrNull()
    }

    private fun dispatch(webResourceRequest: WebResourceRequest): WebResourceResponse {
        // execute blocks the calling thread until the response arrives.
        val response = webResourceRequest.run(::parseRequest)
            .run(callFactory::newCall)
            .execute()
        // If conversion throws, the body is closed before rethrowing so the connection is
        // released; on success the open body stream is handed to the response.
        return try {
            parseResponse(response)
        } catch (throwable: Throwable) {
            response.body?.close()
            throw throwable
        }
    }

    private fun parseRequest(request: WebResourceRequest): Request {
        // Only the URL and headers are copied; the builder's default method is GET and no body is
        // set.
        return Request.Builder()
            .url(request.url.toString())
            .addHeaders(request.requestHeaders)
            .build()
    }

    private fun parseResponse(response: Response): WebResourceResponse {

        // A missing content type falls back to text/html, and a missing charset falls back to
        // UTF-8.
        val mimeType = response.contentType?.mimeType ?: DEFAULT_RESPONSE_MIMETYPE
        val encoding = response.contentType?.charset()?.name() ?: Charsets.UTF_8.name()
        val statusCode = response.code
        // A blank reason phrase is replaced, because WebResourceResponse rejects an empty one.
        val reasonPhrase = response.message.takeIf { it.isNotBlank() } ?: DEFAULT_RESPONSE_MESSAGE
        val responseHeaders = response.headers.toMap()
        // A response with no body gets an empty stream.
        val data = response.body?.byteStream() ?: EmptyStream

        return responseFactory.create(
            mimeType,
            encoding,
            statusCode,
            reasonPhrase,
            responseHeaders,
            data
        )
    }
}
