/*
 * Drives OAuthViewModel through a login. start loads a login URL, and the test feeds redirects to
 * the latest WebViewClient the view model has emitted. The view model exchanges a valid code with
 * the BackendStandIn server for a token and a member account. Its observables are subscribed as
 * fields, before any test runs, so every emission from start onwards is recorded. A redirect with
 * a forged state or an unknown path is expected to raise an alert and reload the login instead of
 * signing in.
 */
package com.lorroza.android.oauth.viewmodels

import android.app.Application
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.oauth.auth.OAuthRedirectAttributes
import com.lorroza.android.oauth.di.LibModule
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapp.business.module.BusinessModule
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.TrackerApplicationInfo
import com.lorroza.android.tracker.model.Event
import com.lorroza.android.tracker.model.Schema
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.silentOpEventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OAuthViewModelTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val clientDepot = server.clientDepot(application)
    /**
     * Holds one entry per tracked event, possibly null, in call order.
     */
    private val loginEvents = mutableListOf<Map<String, Any?>?>()
    private val tracker = object : Tracker {
        override val trackerApplicationInfo = TrackerApplicationInfo(ApplicationInfo(application))
        override fun track(event: Event) = Unit
        override fun track(
            eventSchema: Schema, actor: String, action: String, objectType: String?, eventName: String,
            productArea: String, eventSpecificAttributes: Map<String, Any?>?
        ) {
            // Only eventSpecificAttributes are recorded; the schema, actor and names are ignored.
            loginEvents += eventSpecificAttributes
        }
        override fun clearExistingEvents() = Unit
    }
    private val opEventLogger = silentOpEventLogger()
    // wired as the app's OnboardingFactory and BusinessModule feed the oauth LibComponent
    private val viewModel = OAuthViewModel(
        clientDepot, opEventLogger, LibModule().providesLoginTracker(tracker),
        OAuthRedirectAttributes("squarespace-app", "oauth"), BusinessModule().providesOAuthEnvironmentIdProvider()
    )
    /**
     * These subscribers exist from construction, before start, so no client, URL, account or alert
     * is missed.
     */
    private val webViewClients = viewModel.webviewClientObservable.test()
    private val loadedUrls = viewModel.loadWebviewObservable.test()
    private val accounts = viewModel.authResultObservable.test()
    private val alerts = viewModel.showAlertObservable.test()

    @After
    fun tearDown() = server.stop()

    /**
     * last() picks the most recently emitted client. The Boolean follows the WebViewClient
     * contract: true means the client took over the navigation, false means the WebView loads the
     * URL itself.
     */
    private fun redirect(url: String) =
        webViewClients.values().last().shouldOverrideUrlLoading(WebView(application), url)

    /**
     * Polls up to 200 times, draining the main looper and then sleeping 25 ms, so it waits about
     * five seconds at most. On timeout it returns silently and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun exchangesTheRedirectedCodeAndEndsWithTheMemberAccount() {
        server.seed("oauth.sqsp.test", "/api/2/auth/CheckAuthentication", """{"member":{"id":"m1","email":"ann@example.com","displayName":"Ann"}}""")
        viewModel.start(false, false)
        // start(false, false) must have emitted a URL; otherwise last() throws.
        val loginUrl = Uri.parse(loadedUrls.values().last())
        assertEquals("login.sqsp.test", loginUrl.host)
        assertEquals("YOUR_TEST_CLIENT_ID", loginUrl.getQueryParameter("client_id"))

        // The state parameter is copied back from the login URL, Uri-encoded, so the view model
        // accepts the redirect as its own.
        assertTrue(redirect("squarespace-mobile://oauth/connect?code=code-1&state=${Uri.encode(loginUrl.getQueryParameter("state"))}"))
        idleUntil { accounts.valueCount() > 0 }

        assertEquals("ann@example.com", accounts.values().single().email)
        assertTrue(clientDepot.oAuthToken!!.isNotEmpty())
        // Exactly one login event is expected, with OAUTH as its auth strategy.
        assertEquals(listOf(mapOf("auth_strategy" to "OAUTH")), loginEvents)
    }

    @Test
    fun aRedirectWithAnotherStateOrAnUnknownKeyIsAnErrorAndRestartsTheLoginWhileOtherPagesLoad() {
        viewModel.start(false, false)
        val urlsBefore = loadedUrls.valueCount()
        // An ordinary page on the login host is not intercepted and raises no alert.
        assertFalse(redirect("http://login.sqsp.test/help"))
        alerts.assertNoValues()

        // The forged state and the unknown oauth path are both intercepted. A single looper drain
        // afterwards lets each one raise its alert, two in all.
        assertTrue(redirect("squarespace-mobile://oauth/connect?code=code-1&state=forged"))
        assertTrue(redirect("squarespace-mobile://oauth/elsewhere"))
        ShadowLooper.idleMainLooper()

        assertEquals(2, alerts.valueCount())
        // Restarting the login loads at least one more URL. No account and no token appear.
        assertTrue(loadedUrls.valueCount() > urlsBefore)
        accounts.assertNoValues()
        assertNull(clientDepot.oAuthToken)
    }
}
