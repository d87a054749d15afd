package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.api.environments.Env
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.core.extensions.hostForIdentifier
import javax.inject.Inject
import okhttp3.HttpUrl

/**
 * Construct a [HttpUrl] for URLs related to the site behind this device. It should be used for
 * site URLs whose path or fragment is unknown at compile time.
 *
 * With the assembler, calling code can build URLs without having to worry about leading slashes
 * in the path, as the [HttpUrl.Builder] will handle the path segments.
 *
 * Trivial example usage:
 * ```
 * // Produces: https://example.lorroza.com/config/settings/advanced
 * val piecemealUrl = assembler.assembleFromPath("config/settings/advanced")
 * // Produces same as above
 * val cleanUrl = assembler.assembleFromPath("/config/settings/advanced")
 * ```
 *
 * @constructor Instantiates the assembler with its depended upon abstractions
 */
@Deprecated("Use `SiteUrlBuilder` instead")
class SiteUrlAssembler @Inject
constructor(
    /** The [Env] that dictates the base URL */
    private val environment: Env,

    /** The [UserStore] that contains information about the site */
    private val userStore: UserStore
) {

    /**
     * @return The host for the current site identifier
     */
    private val host: String
        get() = environment.hostForIdentifier(requireNotNull(userStore.siteIdentifier))

    /**
     * Construct a valid [HttpUrl] pointing to this given site. It will be built using the current
     * [Env.scheme] and site host. The given [path] is allowed to have a leading slash, which is
     * removed with [removeLeading]. The [fragment] likewise has a leading hash sign removed.
     *
     * @param path that represents the site path. Will have a leading slash automatically removed
     * @param fragment for the site URL. Will automatically have a leading hash sign removed
     * @return The fully assembled URL
     */
    fun assembleFromPath(path: String, fragment: String? = null): HttpUrl {
        // Only a single leading slash is stripped. For "//a", one slash still reaches
        // addPathSegments.
        val sanitizedPath = path.removeLeading('/')
        val sanitizedFragment = fragment?.removeLeading('#')
        // The host getter calls requireNotNull, so this throws IllegalArgumentException when the
        // user store has no site identifier.
        return HttpUrl.Builder()
            .scheme(environment.scheme)
            .host(host)
            .apply {
                // addPathSegments splits on '/' and encodes each part. For example,
                // "config/settings/advanced" becomes three segments under the host.
                addPathSegments(sanitizedPath)
                // A null fragment leaves the URL without one. A bare "#" becomes an empty
                // fragment.
                sanitizedFragment?.let { fragment(it) }
            }
            .build()
    }

    /**
     * Compares the first character against the given [prefix], and if it matches, a new
     * substring is returned that doesn't have that leading character. Otherwise, the string is
     * returned unmodified
     *
     * @param prefix the leading character to remove
     * @return The same string but without the leading character
     */
    private fun String.removeLeading(prefix: Char): String {
        var newString = this
        // firstOrNull lets an empty string pass through unchanged instead of failing on index 0.
        if (firstOrNull() == prefix) {
            newString = substring(1)
        }

        return newString
    }
}
