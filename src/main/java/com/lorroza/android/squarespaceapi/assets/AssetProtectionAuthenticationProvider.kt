/*
 * Decides whether a request for an image asset gets a token and fetches one through a lazily built
 * repository.
 */
package com.lorroza.android.squarespaceapi.assets

import android.app.Application
import android.net.Uri
import com.lorroza.android.squarespaceapi.HostManager
import com.lorroza.android.squarespaceapi.interceptors.AuthorizationInterceptor
import java.io.IOException

internal class AssetProtectionAuthenticationProvider(
    application: Application,
    authorizationInterceptor: AuthorizationInterceptor,
    hostManager: HostManager,
    websiteIdentifierProvider: () -> String
) {

    /**
     * Built on first use, so its client and disk cache exist only once a token is requested.
     */
    private val tokenRepository by lazy { AssetTokenRepository(application, hostManager, authorizationInterceptor, websiteIdentifierProvider) }

    @Throws(IOException::class)
    internal fun requestTokenForAsset() = tokenRepository.getToken()

    internal fun toUri(url: String): Uri? = Uri.parse(url)

    @Throws(IOException::class)
    fun getAuthorizedToken(method: String, url: String): String? {
        val uri = toUri(url)!!
        // Only https GET requests to image hosts qualify; any other request returns null so no
        // token is fetched.
        val authorize = AssetQualifier.isImageAsset(uri) && uri.scheme == "https" && method == "GET"
        return if (authorize) requestTokenForAsset() else null
    }
}
