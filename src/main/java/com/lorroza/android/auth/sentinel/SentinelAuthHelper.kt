/*
 * Starts browser-based authorization flows for login, signup and recovery, then exchanges the
 * returned grant for tokens. The constructor first checks that an activity in this app can receive
 * the redirect URI, so no flow can start without one. Each perform method builds a
 * SentinelAuthConfiguration that differs only in its AuthenticationAction and provider. It then
 * hands that configuration to one shared launcher, which returns the AuthorizationService it
 * created. redeemAuthGrantForToken later reads the Intent delivered back to that launcher, and the
 * same Custom Tabs builder also opens the environment's terms and privacy pages.
 */
package com.lorroza.android.auth.sentinel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/**
 * Helper class for performing Sentinel authentication flows.
 */
public class SentinelAuthHelper(
    private val authenticationEnvironment: AuthenticationEnvironment,
    private val clientId: String,
    private val redirectUriString: String,
    private val customTabsIntentBuilder: CustomTabsIntent.Builder = CustomTabsIntent.Builder(),
    context: Context
) {

    /**
     * Runs at construction, so a bad redirect URI fails immediately with
     * InvalidConfigurationException instead of when the browser tries to return.
     */
    init {
        assertRedirectUriHandled(context, redirectUriString)
    }

    public fun performLogin(
        identityProvider: IdentityProvider,
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ): AuthorizationService {
        return setAuthConfigurationAndStartAuthFlow(
            context,
            activityResultLauncher,
            SentinelAuthConfiguration(
                authenticationEnvironment,
                identityProvider,
                clientId,
                redirectUriString,
                AuthenticationAction.LOGIN
            )
        )
    }

    /**
     * A fresh AuthorizationService is made for each flow and returned to the caller; this class
     * keeps no reference to it and never disposes it.
     */
    private fun setAuthConfigurationAndStartAuthFlow(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        authConfiguration: SentinelAuthConfiguration
    ): AuthorizationService {
        val appAuthService = AuthorizationService(context)
        val authRequestIntent = appAuthService.getAuthorizationRequestIntent(
            AuthRequestFactory.create(authConfiguration),
            customTabsIntentBuilder.build()
        )
        // The Intent that comes back through this launcher is the input redeemAuthGrantForToken
        // expects as its data argument.
        activityResultLauncher.launch(authRequestIntent)
        return appAuthService
    }

    public fun performAccountCreation(
        identityProvider: IdentityProvider,
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ): AuthorizationService {
        return setAuthConfigurationAndStartAuthFlow(
            context,
            activityResultLauncher,
            SentinelAuthConfiguration(
                authenticationEnvironment,
                identityProvider,
                clientId,
                redirectUriString,
                AuthenticationAction.SIGNUP
            )
        )
    }

    /**
     * The caller cannot choose the provider here: recovery always uses a fixed factory provider
     * with account creation and social sign-in turned off.
     */
    public fun performAccountRecovery(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ): AuthorizationService {
        return setAuthConfigurationAndStartAuthFlow(
            context,
            activityResultLauncher,
            SentinelAuthConfiguration(
                authenticationEnvironment,
                SentinelIdentityProviderFactory.createForSquarespace(
                    isAccountCreationEnabled = false,
                    isSocialAuthEnabled = false
                ),
                clientId,
                redirectUriString,
                AuthenticationAction.RECOVERY,
            )
        )
    }

    /**
     * Wraps AppAuth's callback-based token exchange as a suspend call running on the given
     * dispatcher. An error Intent from the authorization step fails at once, without any token
     * request. Every failure path, including a null data Intent or one with neither error nor
     * response, reaches the caller as an exception passed through AuthExceptionTransformer.
     */
    public suspend fun redeemAuthGrantForToken(
        data: Intent?,
        context: Context,
        dispatcher: CoroutineDispatcher
    ): TokenResponse {
        return withContext(dispatcher) {
            suspendCoroutine { continuation ->
                try {
                    // Checked before the response so that an authorization error never attempts a
                    // token exchange; the early return keeps the continuation from being resumed
                    // twice.
                    val authException = AuthorizationException.fromIntent(data!!)
                    if (authException != null) {
                        continuation.resumeWithException(AuthExceptionTransformer.toInterpretedException(authException))
                        return@suspendCoroutine
                    }

                    // A missing response throws a NullPointerException here, which the outer catch
                    // converts like any other failure.
                    val authResponse = AuthorizationResponse.fromIntent(data)!!
                    val appAuthService = AuthorizationService(context)
                    appAuthService.performTokenRequest(
                        authResponse.createTokenExchangeRequest()
                    ) { response: TokenResponse?, exception: AuthorizationException? ->
                       try {
                           // Resumes with the token on success, or with the interpreted exception
                           // when AppAuth reports a failure.
                           if (response != null) {
                               continuation.resume(response)
                           }
                           if (exception != null) {
                               continuation.resumeWithException(AuthExceptionTransformer.toInterpretedException(exception))
                           }
                       } finally {
                           // Disposes the service created only for this exchange, whether resuming
                           // succeeds or throws.
                           appAuthService.dispose()
                       }
                    }
                } catch (throwable: Throwable) {
                    // Catches anything thrown while parsing the Intent or starting the request, so
                    // the coroutine is always resumed instead of left suspended.
                    continuation.resumeWithException(AuthExceptionTransformer.toInterpretedException(throwable))
                }
            }
        }
    }

    public fun showTermsOfService(context: Context) {
        val uri = buildUriNonPolicyScreens("terms-of-service")
        customTabsIntentBuilder.build().launchUrl(context, uri)
    }

    public fun showPrivacyPolicy(context: Context) {
        val uri = buildUriNonPolicyScreens("privacy")
        customTabsIntentBuilder.build().launchUrl(context, uri)
    }

    private fun buildUriNonPolicyScreens(path: String): Uri = Uri.Builder()
        .scheme(authenticationEnvironment.scheme)
        .authority("${authenticationEnvironment.domain}.${authenticationEnvironment.topLevelDomain}")
        .path(path)
        .build()

    companion object {
        // Restricting the VIEW/BROWSABLE query to this app's own package means a handler in
        // another app does not count. An empty result means nothing here would receive the
        // redirect, so the URI is reported in the exception.
        internal fun assertRedirectUriHandled(context: Context, redirectUriString: String) {
            val checkIntent = Intent()
            checkIntent.setPackage(context.packageName)
            checkIntent.action = Intent.ACTION_VIEW
            checkIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            checkIntent.data = Uri.parse(redirectUriString)
            if (context.packageManager.queryIntentActivities(checkIntent, 0).isEmpty()) {
                throw InvalidConfigurationException(redirectUriString)
            }
        }
    }
}
