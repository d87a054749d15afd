/*
 * Takes the environment, provider, client id, redirect URI and action from the caller. It fixes
 * the token and end-session paths for every instance.
 */
package com.lorroza.android.auth.sentinel

class SentinelAuthConfiguration(override val authenticationEnvironment: AuthenticationEnvironment,
                                override val identityProvider: IdentityProvider,
                                override val clientId: String,
                                override val redirectUriString: String,
                                override val authenticationAction: AuthenticationAction) : AuthConfiguration {
    override val tokenEndpointPath: String = "/api/1/login/oauth/provider/tokens"
    override val endSessionPath: String = "/api/1/login/current-token"
    /**
     * The scope starts as null, and it can be set only inside this class.
     */
    override var scope: String? = null
        private set
}
