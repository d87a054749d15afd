/*
 * Turns a destination URL into a session-for-token URL on the environment's login host, passing
 * the site identifier and the original path and query as parameters. The identifier is read from
 * the destination host when that host ends with the environment host; otherwise it comes from the
 * auth store. wrap throws IllegalArgumentException if the URL does not parse or neither source
 * gives an identifier.
 */
package com.lorroza.android.mobileweb.network

import com.lorroza.android.api.environments.Env
import com.lorroza.android.authstore.AuthStore
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class AuthUrlDecorator @Inject constructor(
    private val environment: Env,
    private val authStore: AuthStore
) : UrlDecorator {

    override fun wrap(destination: String): String {
        val destinationUrl = requireNotNull(destination.toHttpUrlOrNull()) {
            "Unable to create destinationUrl"
        }

        val identifier = destinationUrl.identifier() ?:
            requireNotNull(authStore.getAuthenticatedIdentifier()) {
                "Unable to parse identifier from $destinationUrl"
            }

        val path = destinationUrl.encodedPath
        val query = destinationUrl.encodedQuery?.takeIf(String::isNotBlank)

        val tokenPath = if (query != null) {
            "$path?$query"
        } else {
            path
        }

        return HttpUrl.Builder()
            .scheme(environment.scheme)
            .host("login.${environment.host}")
            .addPathSegments("api/1/login/session-for-token")
            .addQueryParameter("site", identifier)
            .addQueryParameter("path", tokenPath)
            .build()
            .toString()
    }

    internal fun HttpUrl.identifier(): String? {
        // With host "shop.example.com" and environment host "example.com", removeSuffix leaves
        // "shop.", split gives ["shop", ""] and dropLast leaves ["shop"], so the result is "shop".
        val host = host.takeIf { it.endsWith(environment.host) }

        return host
            ?.removeSuffix(environment.host)
            ?.split(".")
            ?.dropLast(1)
            ?.lastOrNull()
    }
}
