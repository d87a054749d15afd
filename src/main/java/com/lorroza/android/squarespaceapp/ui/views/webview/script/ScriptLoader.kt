package com.lorroza.android.squarespaceapp.ui.views.webview.script

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.VisibleForTesting
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.extensions.body
import com.lorroza.android.squarespaceapp.extensions.readAsText
import com.lorroza.android.squarespaceapp.ui.views.webview.network.WebResourceResponseFactory
import com.lorroza.android.squarespaceapp.util.extensions.toHttpUrl
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.UUID
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Interceptor used to load [WebResourceResponse]s as injectable [Script]s.
 */
class ScriptLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val responseFactory: WebResourceResponseFactory,
    private val scripts: Set<@JvmSuppressWildcards Script>
) {

    /**
     * Random per instance, so only asset paths built by this same instance are recognised by load;
     * a new instance will not serve earlier paths.
     */
    @VisibleForTesting
    internal val identifier: String = UUID.randomUUID().toString()

    /**
     * Tags keep the set's iteration order. With defer, they run in that order after the document
     * is parsed.
     */
    private fun getScriptTags() = scripts
        .map { script -> script.asUrl() }
        .joinToString(
            separator = System.lineSeparator(),
            transform = { url ->
                "<script defer type=\"${MimeType.JAVASCRIPT}\" src=\"$url\"></script>"
            }
        )

    /**
     * Any failure is logged and yields null rather than propagating.
     */
    fun load(request: WebResourceRequest): WebResourceResponse? = runCatching {
        loadOrFail(request)
    }.onFailure { exception ->
        log.error(exception) { "Unable to load asset for ${request.url}" }
    }.getOrNull()

    /**
     * Loads local assets into the [WebView] from the applications asset library. These are resources
     * requested from the local domain passed in the requests path.
     */
    private fun loadOrFail(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toHttpUrl() ?: return null
        val path = url.encodedPath
        // Paths that do not map to one of the injected scripts give null, so only those assets can
        // be served this way.
        val script = path.asScript().takeIf { script ->
            scripts.contains(script)
        } ?: return null
        val source = script.location
        // The opened stream is handed to the response and is not closed here.
        val asset = context.assets.open(source ?: return null)
        return responseFactory.create(MimeType.JAVASCRIPT, Charsets.UTF_8.name(), asset)
    }

    /**
     * If injection fails, the original response is returned unchanged.
     */
    fun inject(response: WebResourceResponse?) = runCatching {
        injectOrFail(response)
    }.onFailure { exception ->
        log.error(exception) { "Unable to inject response for ${response?.body()}" }
    }.getOrElse {
        response
    }

    private fun injectTags(encoding: String, stream: InputStream): ByteArrayInputStream {
        val tags = getScriptTags()
        // Reads the whole body into memory and re-encodes it with the same charset. Only the first
        // "</head>" gets the tags; without one, the page is returned with no scripts.
        return stream
            .readAsText(encoding)
            .replaceFirst("</head>", "$tags</head>")
            .toByteArray(charset(encoding))
            .let { bytes -> ByteArrayInputStream(bytes) }
    }

    /**
     * Injects the [Script]s into the network response before it reaches the [WebView] client.
     */
    private fun injectOrFail(response: WebResourceResponse?): WebResourceResponse? {
        // Responses that are not HTML, and null responses, pass through untouched.
        response?.takeIf { it.mimeType == MimeType.HTML }?.run {
            data = injectTags(encoding, data)
        }

        return response
    }

    /**
     * Creates a URL from a [Script]. A location that parses as an http(s) URL is used as is,
     * otherwise the script is served from the local asset path.
     */
    private fun Script.asUrl() = location?.toHttpUrlOrNull()?.toString() ?: run {
        "/$identifier/android_asset/${location}"
    }

    /**
     * Creates a [Script] from a request path by removing the local asset prefix.
     */
    private fun String.asScript() = Script(removePrefix("/$identifier/android_asset/"))

    @VisibleForTesting
    internal var log = Logger(ScriptLoader::class)
}
