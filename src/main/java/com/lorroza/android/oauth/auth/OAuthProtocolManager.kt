/*
 * Runs an authorization-code login with a state check and a code verifier. initializeLoadUrl must
 * be called first, because it fills the lateinit state, verifier and challenge and builds
 * oAuthUrl. When the redirect arrives, extractTokenAndRetrieveAccessToken checks the state and
 * exchanges the code through OAuthClient. onTokenRetrieved then registers the token, checks
 * authentication and reports to OAuthConsumer and LoginTracker.
 */
package com.lorroza.android.oauth.auth

import android.net.Uri
import com.lorroza.android.oauth.api.OAuthClient
import com.lorroza.android.oauth.utils.CodeChallengeHelper
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.oauth.utils.OAuthStateMismatchException
import com.lorroza.android.oauth.utils.RandomStringGenerator
import com.lorroza.android.squarespaceapi.ClientDepot
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException

class OAuthProtocolManager(
    private val clientDepot: ClientDepot,
    private val oAuthLoginAttributes: OAuthLoginAttributes,
    private val oAuthConsumer: OAuthConsumer,
    private val loginTracker: LoginTracker
) {
    private val oAuthClient: OAuthClient = OAuthClient(clientDepot.retrofitter)
    /**
     * Scheme and host are copied once, at construction.
     */
    private val serverScheme: String = clientDepot.hostScheme
    private val serverUrl: String = clientDepot.hostUrl
    /**
     * Only initializeLoadUrl sets these; reading any of the three before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var codeChallenge: String
    private lateinit var codeVerifier: String
    private lateinit var state: String

    lateinit var oAuthUrl: String

    fun initializeLoadUrl() {
        // The state is generated first because the verifier embeds it, and the challenge is
        // derived from that verifier.
        state = generateStateVar()
        codeVerifier = generateCodeVerifier(state)
        codeChallenge = generateCodeChallenge(codeVerifier)
        oAuthUrl = getOAuthUrl(
            serverScheme, serverUrl, oAuthLoginAttributes, state, codeChallenge
        )
    }

    @Throws(MalformedURLException::class, UnsupportedEncodingException::class, OAuthStateMismatchException::class)
    fun extractTokenAndRetrieveAccessToken(
        loginMethod: String,
        uri: Uri,
        onError: (Exception) -> Unit
    ) {
        // A missing code fails with IllegalArgumentException before the state is compared. A
        // missing state is null and so counts as a mismatch.
        val code = requireNotNull(uri.getQueryParameter(PARAM_KEY_CODE)) { "Missing required query param: $PARAM_KEY_CODE" }
        val returnedState = uri.getQueryParameter(PARAM_KEY_STATE)
        if (state != returnedState) {
            throw OAuthStateMismatchException()
        }

        // The exchange runs on an io thread and its result comes back on the main thread. Errors
        // are wrapped and passed to onError rather than thrown.
        Single.fromCallable {
            oAuthClient.login(
                code, oAuthLoginAttributes.redirectUri, codeVerifier, oAuthLoginAttributes.clientId
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { authResponse ->
                    onTokenRetrieved(loginMethod, authResponse!!.token)
                },
                { onError(Exception(it)) }
            )
    }

    /**
     * Registers the token before checking authentication. Tracking happens only after a successful
     * check, and failures go to the consumer.
     */
    fun onTokenRetrieved(loginMethod: String, token: String) {
        clientDepot.registerAuthToken(token)
        Single.fromCallable { clientDepot.authenticationClient.checkAuthentication() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    oAuthConsumer.onLoginCompleted(it)
                    loginTracker.trackLogin(loginMethod)
                },
                {
                    oAuthConsumer.onError(Exception(it))
                }
            )
    }

    companion object {
        private const val MIN_STATE_LEN = 64
        private const val CODE_VERIFIER_LEN = 128
        private const val PARAM_KEY_STATE = "state"
        private const val PARAM_KEY_CODE = "code"
        fun getOAuthUrl(
            serverScheme: String,
            serverUrl: String,
            oAuthLoginAttributes: OAuthLoginAttributes,
            state: String,
            codeChallenge: String
        ): String {
            // The host is "login." plus serverUrl, so "example.com" becomes "login.example.com".
            val uriBuilder = Uri.Builder()
            uriBuilder.scheme(serverScheme)
                .authority("login." + serverUrl)
                .path(oAuthLoginAttributes.oAuthPath)
                .appendQueryParameter("client_id", oAuthLoginAttributes.clientId)
                .appendQueryParameter("redirect_uri", oAuthLoginAttributes.redirectUri)
                .appendQueryParameter("oauth_session_id", oAuthLoginAttributes.trackerSessionId)
                .appendQueryParameter("state", state)
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("mobileSocialEnabled", "true")
                .appendQueryParameter("force_login", "true")

            // Extra params are appended after the fixed ones, so a repeated key such as state
            // appears twice rather than replacing the first.
            for ((key, value) in oAuthLoginAttributes.extraQueryParams) {
                uriBuilder.appendQueryParameter(key, value)
            }

            // Only use Sign Up flow if requested
            if (oAuthLoginAttributes.shouldEnableSignUp) {
                uriBuilder.appendQueryParameter("mobileSignupEnabled", "true")
                // The /signup fragment is set only when sign-up is also enabled; this flag alone
                // has no effect.
                if (oAuthLoginAttributes.shouldShowLandOnSignUpScreen) {
                    uriBuilder.encodedFragment("/signup")
                }
            }
            return uriBuilder.toString()
        }

        fun generateCodeChallenge(codeVerifier: String): String {
            return CodeChallengeHelper.s256(codeVerifier)
        }

        fun generateStateVar(): String {
            return RandomStringGenerator(MIN_STATE_LEN).nextString()
        }

        fun generateCodeVerifier(state: String): String {
            // The verifier starts with the state and an equals sign, followed by a random string
            // from a generator built with CODE_VERIFIER_LEN.
            return state + "=" + RandomStringGenerator(CODE_VERIFIER_LEN).nextString()
        }
    }

}
