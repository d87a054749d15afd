package com.lorroza.android.auth.sentinel

/**
 * What [AuthRequestFactory] needs to build an authorization request and its service configuration.
 */
interface AuthConfiguration {
    val authenticationEnvironment: AuthenticationEnvironment
    val identityProvider: IdentityProvider
    val clientId: String
    val redirectUriString: String
    val authenticationAction: AuthenticationAction
    val tokenEndpointPath: String
    val endSessionPath: String
    val scope: String?
}
