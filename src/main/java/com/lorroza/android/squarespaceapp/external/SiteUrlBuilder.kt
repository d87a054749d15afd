package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.api.environments.Env
import com.lorroza.android.core.extensions.hostForIdentifier
import com.lorroza.android.squarespaceapi.model.Site
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Builds URLs for a specific [Site]. Use [SiteUrlBuilderFactory] to create instances of this class
 * via injection
 *
 * Example usage:
 *
 * ```
 * val openInBrowserUrlBuilder = SiteUrlBuilder(env, site)
 * // Uses the host of the site's authentic URL
 * val url = openInBrowserUrlBuilder.build(useAuthenticHost = true)
 *
 * ```
 *
 * @param environment to use for the site URL
 * @param site to use for building the URL
 */
class SiteUrlBuilder constructor(
    private val environment: Env,
    private val site: Site
) {

    /**
     * Builds a site-aware URL with the given [path], [fragment], and whether or not it should use the
     * [Site.authenticUrl] hostname instead of the host derived from the site identifier
     *
     * @param path optional path to put in the URL
     * @param fragment optional fragment to put in the URL
     * @param useAuthenticHost determines whether to use the [Site.authenticUrl] host or the host
     * for the site identifier
     * @return the built URL
     */
    fun build(
        path: String? = null,
        fragment: String? = null,
        useAuthenticHost: Boolean = false
    ): HttpUrl {
        val host = if (useAuthenticHost) {
            // Only the host is taken from authenticUrl; its scheme, port and path are discarded,
            // and the scheme still comes from environment. toHttpUrl throws
            // IllegalArgumentException if authenticUrl is not a valid http or https URL.
            site.authenticUrl.toHttpUrl().host
        } else {
            environment.hostForIdentifier(site.identifier)
        }
        // A null path adds no segments, so the URL points at the site root.
        val sanitizedPath = path?.removeLeadingChar('/')
        val sanitizedFragment = fragment?.removeLeadingChar('#')

        return HttpUrl.Builder()
            .scheme(environment.scheme)
            .host(host)
            .apply {
                sanitizedPath?.let { addPathSegments(it) }
                sanitizedFragment?.let { fragment(it) }
            }
            .build()
    }

    private fun String.removeLeadingChar(prefix: Char): String {
        var newString = this
        // firstOrNull keeps an empty string unchanged instead of failing on index 0.
        if (firstOrNull() == prefix) {
            newString = substring(1)
        }

        return newString
    }
}
