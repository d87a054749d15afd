/*
 * Drives a two-stage login: construction builds fixed Squarespace attributes and hands them to a
 * SquarespaceLoginProvider that reports social redirects back to this object. Callers run
 * initialize and start, which only touch that Squarespace provider. When handleSocialRedirect
 * receives a URI, it builds attributes from the URI's query, creates a SocialLoginProvider, and
 * initializes, starts and stores it. Later intent URIs and cleanUp use that stored provider, so it
 * is the state shared between the redirect path and the intent path.
 */
package com.lorroza.android.oauth.auth

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.lorroza.android.api.environments.EnvironmentIdMapper
import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.oauth.auth.providers.SocialLoginProvider
import com.lorroza.android.oauth.auth.providers.SquarespaceLoginProvider
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.oauth.utils.SocialPathInvalidException
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Manages OAuth for the Squarespace App. Handles both the Squarespace login (WebView) and social logins
 * (CustomTabs). Consumer gets passed back a [com.lorroza.android.squarespaceapi.model.MemberAccount]
 * object as the end result.
 */
class OAuthManager(
    private val environmentIdProvider: EnvironmentIdProvider,
    private val clientDepot: ClientDepot,
    private val oAuthConsumer: OAuthConsumer,
    private val redirectSchema: String,
    private val shouldEnableSignUp: Boolean,
    private val shouldLandOnSignUpScreen: Boolean,
    private val trackerSessionId: String,
    private val opEventLogger: OpEventLogger,
    private val loginTracker: LoginTracker,
    private val webviewContainer: WebviewContainer,
    private val customTabContainer: CustomTabContainer
) : SocialRedirectHandler {

    companion object {
        private const val SQUARESPACE_PROVIDER_PATH = "/api/1/login/oauth/provider/authorize"
        private const val REDIRECT_HOST = "oauth"
        private const val REDIRECT_CODE = "/connect"
        private const val SQUARESPACE_REDIRECT_SCHEMA = "squarespace-mobile"
        private const val PARAM_KEY_PATH = "path"
    }

    private val squarespaceLoginProvider: SquarespaceLoginProvider
    /**
     * Stays null until the first social redirect; the private setter means only
     * handleSocialRedirect can replace it.
     */
    var socialLoginProvider: SocialLoginProvider? = null
        private set

    /**
     * This manager is passed as socialRedirectHandler, so social redirects from the Squarespace login
     * arrive at handleSocialRedirect.
     */
    init {
        val attributes = buildSquarespaceLoginAttributes(environmentIdProvider, clientDepot)
        // Passing this as socialRedirectHandler is what routes social redirects into
        // handleSocialRedirect.
        squarespaceLoginProvider = SquarespaceLoginProvider(
            socialRedirectHandler = this,
            webviewContainer = webviewContainer,
            clientDepot = clientDepot,
            oAuthLoginAttributes = attributes,
            oAuthConsumer = oAuthConsumer,
            opEventLogger = opEventLogger,
            loginTracker = loginTracker)
    }

    private fun buildSquarespaceLoginAttributes(
        environmentIdProvider: EnvironmentIdProvider,
        clientDepot: ClientDepot
    ): OAuthLoginAttributes {
        val oAuthId = getOAuthId(clientDepot, environmentIdProvider)
        return OAuthLoginAttributes(
            clientId = oAuthId,
            oAuthPath = SQUARESPACE_PROVIDER_PATH,
            redirectSchema = SQUARESPACE_REDIRECT_SCHEMA,
            redirectHost = REDIRECT_HOST,
            redirectCode = REDIRECT_CODE,
            trackerSessionId = trackerSessionId,
            shouldEnableSignUp = shouldEnableSignUp,
            shouldShowLandOnSignUpScreen = shouldLandOnSignUpScreen
        )
    }

    /**
     * Both attribute builders call this, so Squarespace and social logins always use the same
     * client id for the current host environment.
     */
    private fun getOAuthId(clientDepot: ClientDepot, environmentIdProvider: EnvironmentIdProvider): String {
        return EnvironmentIdMapper.getIdForEnvironmentName(clientDepot.hostEnvironment, environmentIdProvider)
    }

    /**
     * Only the Squarespace provider is set up here; the social provider is initialized and started
     * inside handleSocialRedirect.
     */
    fun initialize() {
        squarespaceLoginProvider.initialize()
    }

    fun start() {
        squarespaceLoginProvider.start()
    }

    /**
     * The token goes to the Squarespace provider, even if a social login is in progress.
     */
    fun onImpersonatedToken(token: String) {
        squarespaceLoginProvider.handleExternalToken(token)
    }

    fun onExternalUriThroughIntent(uriString: String) {
        // Throws IllegalArgumentException when no social redirect has been handled by this
        // instance.
        requireNotNull(socialLoginProvider) { "socialLoginProvider is required to complete request. Process may have been restarted" }
            .handleRedirectUri(uriString)
    }

    fun cleanUp() {
        squarespaceLoginProvider.cleanUp()
        // Safe call, because no social provider exists until a social redirect arrives.
        socialLoginProvider?.cleanUp()
    }

    @Throws(SocialPathInvalidException::class)
    override fun handleSocialRedirect(uri: Uri) {
        // Tears down any earlier social provider first, so only one social provider is live at a
        // time.
        socialLoginProvider?.cleanUp()
        // A missing or blank path throws here, before any new provider is created or stored.
        val attributes = buildSocialLoginAttributes(environmentIdProvider, clientDepot, uri)
        val socialLoginProvider = SocialLoginProvider(
            clientDepot = clientDepot,
            oAuthLoginAttributes = attributes,
            oAuthConsumer = oAuthConsumer,
            opEventLogger = opEventLogger,
            loginTracker = loginTracker,
            customTabContainer = customTabContainer
        )
        socialLoginProvider.initialize()
        socialLoginProvider.start()
        // Stored only after initialize and start return, so an exception from either leaves the
        // field unchanged.
        this.socialLoginProvider = socialLoginProvider
    }

    @Throws(SocialPathInvalidException::class)
    private fun buildSocialLoginAttributes(
        environmentIdProvider: EnvironmentIdProvider,
        clientDepot: ClientDepot,
        uri: Uri
    ): OAuthLoginAttributes {
        val oAuthId = getOAuthId(clientDepot, environmentIdProvider)
        val extraParams = getNonPathParamsFromUri(uri).toMap()
        // Example: ?path=/x&state=abc gives oAuthPath /x and extra params {state=abc}; a missing
        // path, or one that decodes to spaces only, throws.
        val path = uri.getQueryParameter(PARAM_KEY_PATH)
            ?.takeUnless { it.isNullOrBlank() }
            ?: throw SocialPathInvalidException("Param path is null or blank")
        // Sign-up flags keep their false defaults here, unlike the Squarespace attributes.
        return OAuthLoginAttributes(
            clientId = oAuthId,
            oAuthPath = path,
            redirectSchema = redirectSchema,
            redirectHost = REDIRECT_HOST,
            redirectCode = REDIRECT_CODE,
            trackerSessionId = trackerSessionId,
            extraQueryParams = extraParams

        )
    }

    @VisibleForTesting
    internal fun getNonPathParamsFromUri(uri: Uri): Map<String, String> {
        val paramsMap = mutableMapOf<String, String>()
        // Query names are distinct, and each key keeps only its first value, so a=1&a=2 yields
        // {a=1}.
        uri.queryParameterNames.filterNot { it == PARAM_KEY_PATH }.forEach { paramKey ->
            uri.getQueryParameter(paramKey)?.let { paramValue ->
                paramsMap[paramKey] = paramValue
            }
        }
        return paramsMap
    }
}
