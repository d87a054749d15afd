/*
 * Assembles the dependency bundle that the onboarding screen helper needs, mostly by passing the
 * injected singletons straight through. buildDependencies creates the outer object, and its
 * property initializers call buildAuthDependencies and getAuthImplementation once per build. So
 * each call re-reads the feature flag and gets a fresh custom-tab builder. The auth part picks an
 * OAuth client id from the injected environment and carries a second redirect pair for the
 * new-library path.
 */
package com.lorroza.android.squarespaceapp.external

import android.app.Application
import androidx.browser.customtabs.CustomTabsIntent
import com.lorroza.android.api.environments.Env
import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.auth.sentinel.AuthenticationEnvironment
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.oauth.auth.OAuthRedirectAttributes
import com.lorroza.android.onboarding.AuthLibrarySelection
import com.lorroza.android.onboarding.OnboardingScreenHelper
import com.lorroza.android.onboarding.WelcomeExperience
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.operational.OpEventLogger
import javax.inject.Inject

/**
 * Together with REDIRECT_HOST, this forms the redirect target for the outer dependencies; the
 * new-library auth dependencies use a different pair.
 */
private const val REDIRECT_SCHEMA = "squarespace-app"
private const val REDIRECT_HOST = "oauth"

class OnboardingFactory @Inject constructor(
    private val _opEventLogger: OpEventLogger,
    private val _schedulerProvider: SchedulerProvider,
    private val _clientDepot: ClientDepot,
    private val _oAuthEnvironmentIdProvider: EnvironmentIdProvider,
    private val _tracker: Tracker,
    private val _application: Application,
    private val _authEnvironment: AuthenticationEnvironment,
    private val _featureClient: FeatureClient,
    private val _env: Env,
) {

    /**
     * Each call returns a new object whose values are captured when it is built, not read lazily,
     * so a flag change only shows up in later builds.
     */
    fun buildDependencies(): OnboardingScreenHelper.Dependencies = object : OnboardingScreenHelper.Dependencies {
        override val application: Application = _application
        override val authDependencies: OnboardingScreenHelper.AuthDependencies = buildAuthDependencies()
        override val authLibrarySelection: AuthLibrarySelection = getAuthImplementation()
        override val clientDepot: ClientDepot = _clientDepot
        override val oauthIdProvider: EnvironmentIdProvider = _oAuthEnvironmentIdProvider
        override val opEventLogger: OpEventLogger = _opEventLogger
        override val tracker: Tracker = _tracker
        override val redirectAttributes = OAuthRedirectAttributes(REDIRECT_SCHEMA, REDIRECT_HOST)
        override val schedulerProvider: SchedulerProvider = this@OnboardingFactory._schedulerProvider
        override val welcomeExperience = WelcomeExperience.SITE_CREATION
    }

    private fun buildAuthDependencies() = object : OnboardingScreenHelper.AuthDependencies {
        override val authenticationEnvironment: AuthenticationEnvironment = _authEnvironment
        // A new builder is created per auth-dependencies object rather than held by the factory.
        override val customTabsIntentBuilder = CustomTabsIntent.Builder()
        override val newLibOauthClientId = getOAuthClientId()
        override val newLibRedirectAttributes = OAuthRedirectAttributes("squarespace.app.auth", "oauth/connect")
    }

    /**
     * Only Env.PRODUCTION gets the production client id; every other environment value falls
     * through to the staging id.
     */
    private fun getOAuthClientId(): String =
        if (_env == Env.PRODUCTION) {
            "YOUR_PRODUCTION_OAUTH_CLIENT_ID"
        } else {
            "YOUR_STAGING_OAUTH_CLIENT_ID"
        }

    // Falls back to the old auth library if the feature flag can't be read.
    private fun getAuthImplementation(): AuthLibrarySelection =
        try {
            // The false default means an unset flag also selects the old library, so the new
            // library is chosen only when the flag reads true.
            if (_featureClient.valueForFeature(Features.AUTH_IMPLEMENTATION_VERSION, Boolean::class, false)) {
                AuthLibrarySelection.NEW_AUTH_LIB
            } else {
                AuthLibrarySelection.OLD_AUTH_LIB
            }
        } catch (e: Throwable) {
            AuthLibrarySelection.OLD_AUTH_LIB
        }
}
