/*
 * Drives a social OAuth login through a custom browser tab: initialize records the start and calls
 * initializeLoadUrl on the protocol manager, start opens the manager's oAuthUrl in the tab, and
 * handleRedirectUri inspects the returned redirect. A redirect with an error-code parameter is
 * reported to the consumer as an error. Any other redirect goes to the protocol manager for token
 * exchange under the "SOCIAL" login method. Exceptions raised while handling a redirect also end
 * in the consumer's onError.
 */
package com.lorroza.android.oauth.auth.providers

import android.net.Uri

import com.lorroza.android.oauth.auth.CustomTabContainer
import com.lorroza.android.oauth.auth.OAuthConsumer
import com.lorroza.android.oauth.auth.OAuthLoginAttributes
import com.lorroza.android.oauth.auth.OAuthProtocolManager
import com.lorroza.android.oauth.auth.OAuthProvider
import com.lorroza.android.oauth.utils.LoginOpEventTracker
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.oauth.utils.SocialAuthGenericException
import com.lorroza.android.oauth.utils.SocialAuthJSException
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger

class SocialLoginProvider(
    clientDepot: ClientDepot,
    private val oAuthLoginAttributes: OAuthLoginAttributes,
    private val oAuthConsumer: OAuthConsumer,
    opEventLogger: OpEventLogger,
    loginTracker: LoginTracker,
    private val customTabContainer: CustomTabContainer
) : OAuthProvider {

    /**
     * Events are tagged with the session id carried by the login attributes.
     */
    private val tracker = LoginOpEventTracker(
        opEventLogger = opEventLogger,
        trackerSessionId = oAuthLoginAttributes.trackerSessionId
    )

    private val oAuthProtocolManager = OAuthProtocolManager(
        clientDepot = clientDepot,
        oAuthLoginAttributes = oAuthLoginAttributes,
        oAuthConsumer = oAuthConsumer,
        loginTracker = loginTracker
    )

    override fun handleExternalToken(token: String) {
        // External tokens are not accepted here, so this always throws and never reaches the
        // consumer.
        throw SocialAuthGenericException("External token cannot be routed to SocialLoginProvider")
    }

    /**
     * Returns null when the redirect has no error-code parameter. With a code but no error-message
     * the exception gets a null message, so ?error-code=42 gives SocialAuthJSException(null,
     * "42").
     */
    private fun getSocialAuthException(uri: Uri): SocialAuthJSException? {
        return uri.getQueryParameter(PARAM_KEY_ERROR_CODE)?.let { errorCode ->
            uri.getQueryParameter(PARAM_KEY_ERROR_MESSAGE).let { errorMessage ->
                SocialAuthJSException(errorMessage, errorCode)
            }
        }
    }

    override fun initialize() {
        tracker.trackSocialStarted(oAuthLoginAttributes.oAuthPath)
        oAuthProtocolManager.initializeLoadUrl()
    }

    override fun start() {
        // Parses the manager's oAuthUrl as it is when called; initialize is where
        // initializeLoadUrl runs on that manager.
        Uri.parse(oAuthProtocolManager.oAuthUrl).also {
            customTabContainer.load(it)
        }
    }

    /**
     * Returns true only when the redirect carried an error code. A hand-off to token extraction
     * returns false, and so does any thrown exception.
     */
    override fun handleRedirectUri(uriString: String): Boolean {
        return try {
            val uri = Uri.parse(uriString)
            // The elvis chain keeps the branches exclusive: a non-null error is reported to the
            // consumer and token extraction is skipped.
            getSocialAuthException(uri)?.also {
                oAuthConsumer.onError(it)
            } ?: run {
                oAuthProtocolManager.extractTokenAndRetrieveAccessToken(
                    loginMethod = "SOCIAL",
                    uri = uri,
                    onError = { oAuthConsumer.onError(it) }
                )
            }
            // Parses the same query parameters again, so this gives the same answer as the check
            // above.
            getSocialAuthException(uri) != null
        } catch (e: Exception) {
            // Failures in parsing or in the manager call are reported to the consumer instead of
            // being thrown to the caller.
            onIrrecoverableError(e)
            false
        }
    }

    override fun onIrrecoverableError(e: Exception) {
        oAuthConsumer.onError(e)
    }

    override fun cleanUp() {
        customTabContainer.cleanUp()
    }

    companion object {
        private const val PARAM_KEY_ERROR_CODE = "error-code"
        private const val PARAM_KEY_ERROR_MESSAGE = "error-message"
    }
}
