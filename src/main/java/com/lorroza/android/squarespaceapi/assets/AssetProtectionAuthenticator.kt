/*
 * OkHttp authenticator that, after a 401 on a qualifying image request, retries it once with a
 * bearer token and an Origin header built from the host settings. The provider decides eligibility
 * and fetches the token; returning null makes OkHttp give up and deliver the failed response.
 */
package com.lorroza.android.squarespaceapi.assets

import android.app.Application
import com.lorroza.android.squarespaceapi.HostManager
import com.lorroza.android.squarespaceapi.interceptors.AuthorizationInterceptor
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AssetProtectionAuthenticator(
    application: Application,
    authorizationInterceptor: AuthorizationInterceptor,
    private val hostManager: HostManager,
    private val websiteIdentifierProvider: () -> String
) : Authenticator {

    private val assetProtectionAuthenticationProvider = AssetProtectionAuthenticationProvider(application, authorizationInterceptor, hostManager, websiteIdentifierProvider)

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // A 401 before this response means the token retry itself was rejected, so stopping here
        // avoids an endless loop.
        if (response.priorResponse?.code == 401) {
            return null // already retried with a token
        }
        val url = response.request.url
        val method = response.request.method

        val token = assetProtectionAuthenticationProvider.getAuthorizedToken(method, url.toString())
        return if (token != null) {
            response.request.newBuilder()
                .addHeader("Origin", buildOrigin())
                .addHeader("Authorization", "Bearer $token")
                .build()
        } else {
            null // don't retry
        }
    }

    private fun buildOrigin(): String {
        val scheme = hostManager.hostScheme
        val websiteIdentifier = websiteIdentifierProvider.invoke()
        val hostUrl = hostManager.hostUrl

        return "$scheme://$websiteIdentifier.$hostUrl"
    }
}
