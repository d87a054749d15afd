package com.lorroza.android.auth.sentinel

import android.app.Application
import android.content.ComponentName
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.onboarding.AuthLibrarySelection
import com.lorroza.android.onboarding.di.LibModule
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.business.module.BusinessModule
import com.lorroza.android.squarespaceapp.external.OnboardingFactory
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.STAND_IN_ENV
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.silentOpEventLogger
import com.lorroza.stub.server.silentTracker
import com.lorroza.stub.server.standInFeatureClient
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SentinelLoginTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val clientDepot = server.clientDepot(application)
    private val tracker = silentTracker(application)
    // the FeatureClient as the app's FeaturesModule builds it
    private val featureClient = standInFeatureClient(application, ApiClient(clientDepot.retrofitter), setOf(Features.AUTH_IMPLEMENTATION_VERSION))
    private val business = BusinessModule()
    private val onboardingFactory = OnboardingFactory(
        silentOpEventLogger(),
        DefaultSchedulerProvider(), clientDepot, business.providesOAuthEnvironmentIdProvider(), tracker, application,
        business.providesOAuthEnvironment(clientDepot), featureClient, STAND_IN_ENV
    )

    @After
    fun tearDown() = server.stop()

    @Test
    fun theFlagSelectsTheNewLibraryWhoseLoginRequestGoesToTheStandInsLoginHost() {
        assertEquals(AuthLibrarySelection.OLD_AUTH_LIB, onboardingFactory.buildDependencies().authLibrarySelection)
        featureClient.overrideFeatureValue(Features.AUTH_IMPLEMENTATION_VERSION, true).subscribeOn(Schedulers.io()).blockingAwait()
        val dependencies = onboardingFactory.buildDependencies()
        assertEquals(AuthLibrarySelection.NEW_AUTH_LIB, dependencies.authLibrarySelection)

        // the configuration SentinelAuthHelper.performAccountCreation builds from what the onboarding LibModule gives it
        val auth = dependencies.authDependencies
        val request = AuthRequestFactory.create(
            SentinelAuthConfiguration(
                auth.authenticationEnvironment, SentinelIdentityProviderFactory.createForSquarespace(), auth.newLibOauthClientId,
                "squarespace.app.auth://oauth/connect", AuthenticationAction.SIGNUP
            )
        )
        val uri = request.toUri()
        assertEquals("http://login.sqsp.test/api/1/login/oauth/provider/authorize", uri.buildUpon().clearQuery().fragment(null).build().toString())
        assertEquals("/signup", uri.fragment)
        assertEquals("YOUR_STAGING_OAUTH_CLIENT_ID", uri.getQueryParameter("client_id"))
        assertEquals("squarespace.app.auth://oauth/connect", uri.getQueryParameter("redirect_uri"))
        assertEquals("S256", uri.getQueryParameter("code_challenge_method"))
        assertEquals("true", uri.getQueryParameter("mobileSignupEnabled"))
        assertEquals("http://login.sqsp.test" + BackendStandIn.TOKEN_PATH, request.configuration.tokenEndpoint.toString())
    }

    @Test
    fun theHelperRefusesARedirectTheAppCannotReceive() {
        val dependencies = onboardingFactory.buildDependencies()
        // the manifest's receiver of the redirect
        LibModule().providesSentinelAuthHelper(dependencies)

        shadowOf(application.packageManager).clearIntentFilterForActivity(
            ComponentName(application, "net.openid.appauth.RedirectUriReceiverActivity")
        )
        assertThrows(InvalidConfigurationException::class.java) { LibModule().providesSentinelAuthHelper(dependencies) }
    }
}
