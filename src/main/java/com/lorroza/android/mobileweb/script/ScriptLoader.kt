/*
 * Serves bundled JavaScript files from the app's assets and injects script tags for them into HTML
 * responses. inject inserts a deferred script tag for each Script before the first </head>, and
 * relative locations become paths under /<identifier>/android_asset/. When the page later requests
 * such a path, load strips that prefix, checks the name against the injected set and streams the
 * asset back. Errors are logged in both cases: load then returns null, and inject returns the
 * response it was given.
 */
package com.lorroza.android.mobileweb.script

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.readAsText
import com.lorroza.android.mobileweb.extensions.body
import com.lorroza.android.mobileweb.network.WebResourceResponseFactory
import com.lorroza.android.squarespaceapp.util.extensions.toHttpUrl
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.util.UUID
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

private object MimeType {

  const val HTML = "text/html"

  const val JAVASCRIPT = "text/javascript"
}

class ScriptLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val responseFactory: WebResourceResponseFactory,
    private val scripts: Set<Script>
) {

  internal var log = Logger(ScriptLoader::class)

  /**
   * Random per instance, so only paths built by this loader's asUrl strip back to a script name in
   * asScript.
   */
  internal val identifier = UUID.randomUUID().toString()

  private fun scriptTags(): String {
    // With identifier abc and location bridge.js this yields <script defer type="text/javascript"
    // src="/abc/android_asset/bridge.js"></script>, with one tag per line.
    return scripts.map { script -> asUrl(script) }
        .joinToString(System.lineSeparator()) { location -> """<script defer type="text/javascript" src="$location"></script>""" }
  }

  fun load(request: WebResourceRequest): WebResourceResponse? {
    return try {
      loadOrFail(request)
    } catch (throwable: Throwable) {
      log.error(throwable) { "Unable to load asset for ${request.url}" }
      null
    }
  }

  private fun loadOrFail(request: WebResourceRequest): WebResourceResponse? {
    val script = request.url.toHttpUrl()?.encodedPath?.let { path -> asScript(path) } ?: return null

    return when {
      // Only scripts in the injected set are served; a missing asset file makes assets.open throw,
      // which load turns into null.
      !scripts.contains(script) -> null
      else -> script.location
          ?.let { fileName -> context.assets.open(fileName) }
          ?.let { stream ->
            responseFactory.create(MimeType.JAVASCRIPT, Charsets.UTF_8.name(), stream)
          }
    }
  }

  fun inject(response: WebResourceResponse?): WebResourceResponse? {
    return try {
      response?.let(::injectOrFail)
    } catch (throwable: Throwable) {
      log.error(throwable) { "Unable to inject response for ${response?.body()}" }
      response
    }
  }

  private fun injectOrFail(response: WebResourceResponse): WebResourceResponse {
    // Non-HTML responses pass through unchanged, while an HTML response has its data replaced in
    // place on the same object.
    when (response.mimeType) {
      MimeType.HTML -> response.data = injectTags(response.encoding, response.data)
    }
    return response
  }

  private fun injectTags(encoding: String, stream: InputStream): ByteArrayInputStream {
    val html = stream.readAsText(encoding)
        .replaceFirst("</head>", "${scriptTags()}</head>", false)
        .toByteArray(charset = Charset.forName(encoding))
    return ByteArrayInputStream(html)
  }

  private fun asUrl(script: Script) =
      script.location.toHttpUrlOrNull()?.toString() ?: """/$identifier/android_asset/${script.location}"""

  private fun asScript(location: String) =
      Script(location.removePrefix("""/$identifier/android_asset/"""))
}
