/*
 * Builds an AppAuth authorization-code request from an AuthConfiguration. The authorization and
 * token endpoints share one host built from the environment. Only the authorization endpoint gets
 * the action's fragment.
 */
package com.lorroza.android.auth.sentinel

import android.net.Uri
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.ResponseTypeValues
import java.security.SecureRandom
import java.util.UUID

internal object AuthRequestFactory {

    fun create(authConfiguration: AuthConfiguration): AuthorizationRequest {
        val configuration = createAuthorizationServiceConfig(authConfiguration)
        return with(AuthorizationRequest.Builder(configuration,
                authConfiguration.clientId,
                ResponseTypeValues.CODE,
                Uri.parse(authConfiguration.redirectUriString))) {
            // Use maximum entropy for the code verifier.
            setCodeVerifier(
                    CodeVerifierUtil.generateRandomCodeVerifier(
                            SecureRandom(), 96)
            )
            // Each request gets a fresh random session id. Kotlin map plus keeps the right-hand
            // value, so a customization with the key oauth_session_id replaces it.
            setAdditionalParameters(mapOf("oauth_session_id" to UUID.randomUUID().toString()) +
                    authConfiguration.identityProvider.customizations)
            // The scope may be null, and it is passed on unchanged.
            setScope(authConfiguration.scope)
            build()
        }
    }

    /**
     * The authorization endpoint joins the provider path with the action fragment. The token
     * endpoint uses the configured path with no fragment.
     */
    internal fun createAuthorizationServiceConfig(authConfiguration: AuthConfiguration): AuthorizationServiceConfiguration = AuthorizationServiceConfiguration(
            buildUriFromEnvironmentAndPath(authConfiguration.authenticationEnvironment, authConfiguration.identityProvider.urlPath, authConfiguration.authenticationAction.fragmentPath),
            buildUriFromEnvironmentAndPath(authConfiguration.authenticationEnvironment, authConfiguration.tokenEndpointPath))

    internal fun buildUriFromEnvironmentAndPath(environment: AuthenticationEnvironment, path: String, fragment: String? = null): Uri {
        return with(Uri.Builder()
                .scheme(environment.scheme)
                .authority("${environment.subDomain?.let { "$it." } ?: ""}${environment.domain}.${environment.topLevelDomain}")
                .path(path)) {
            // The fragment is set as already encoded, so "/signup" goes in unescaped. A null
            // fragment adds none.
            fragment?.let { this.encodedFragment(it) }
            this.build()
        }
    }
}
