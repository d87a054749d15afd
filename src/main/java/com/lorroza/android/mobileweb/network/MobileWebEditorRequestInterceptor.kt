/*
 * Decides which web requests the editor may load. A URL is whitelisted only when its host equals
 * the host built from the user's site identifier. It is blocked only when it is on that host, its
 * path contains "/config", and the path contains none of the four editor sections. Without a site
 * identifier, nothing is whitelisted or blocked.
 */
package com.lorroza.android.mobileweb.network

import com.lorroza.android.api.environments.Env
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.core.extensions.hostForIdentifier
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

private const val CONFIG_PAGES = "/config/pages"
private const val CONFIG_SITE_STYLES = "/config/site-styles"
private const val CONFIG = "/config"
private const val CONFIG_SETTINGS_PAYMENTS = "/config/settings/selling/payments/squarespace"
private const val CONFIG_DISPUTE_EVIDENCE = "/config/commerce/finance/payments/"

class MobileWebEditorRequestInterceptor @Inject constructor(
    internal val env: Env,
    private val userStore: UserStore
) : MobileWebRequestInterceptor {

    override fun isBlocked(url: String): Boolean {
        val destinationUrl = url.toHttpUrlOrNull()
        // An unparseable URL yields an empty path, so it is never blocked.
        val path = destinationUrl?.encodedPath ?: ""

        if (!path.contains(CONFIG)) {
            return false
        }

        // For example, "/config/pages/home" on the site host passes, while "/config/domains" on
        // the same host is blocked.
        val isEditorPath = path.contains(CONFIG_PAGES) ||
            path.contains(CONFIG_SITE_STYLES) ||
            path.contains(CONFIG_SETTINGS_PAYMENTS) ||
            path.contains(CONFIG_DISPUTE_EVIDENCE)

        return isHostAllowed(url) && !isEditorPath
    }

    override fun isWhitelisted(url: String): Boolean = isHostAllowed(url)

    override fun getQueryParams(): Map<String, String> = mapOf("noredirect" to "true")

    private fun isHostAllowed(url: String): Boolean {
        val siteIdentifier = userStore.siteIdentifier ?: return false
        val host = env.hostForIdentifier(siteIdentifier)

        val destinationUrl = url.toHttpUrlOrNull()
        val destinationHost = destinationUrl?.host

        return destinationHost == host
    }
}
