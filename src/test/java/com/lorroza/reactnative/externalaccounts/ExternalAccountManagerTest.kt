package com.lorroza.reactnative.externalaccounts

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.ReadableMap
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsDeniedByUserException
import com.lorroza.android.api.connectedaccounts.ExternalBrowserLauncherActivity
import com.lorroza.android.squarespaceapp.react.AppReactRegistration
import com.lorroza.android.squarespaceapp.react.RecordingPromise
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExternalAccountManagerTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server with this
     * redirect already seeded, and `tearDown` stops it.
     */
    private val server = BackendStandIn().start().apply {
        // the site's OAuth start answers with a redirect to the account's provider
        seedRedirect("my-site.sqsp.test", "/auth/ExternalAuthenticationInitiate", PROVIDER_PAGE)
    }
    private val context = reactContext(application)
    private val accounts = AppReactRegistration(application, server).nativeModule<ExternalAccountManager>(context, "ExternalAccountManager")
    /**
     * `onHostResume` makes this activity the context's current one, which is where the module
     * starts the launcher from.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { context.onHostResume(it) }

    @After
    fun tearDown() = server.stop()

    /**
     * Connects as JS does: the browser launcher opens the provider's page, which ends on the app's redirect
     * [redirect]; the system hands that to the waiting launcher, whose result goes back to the screen.
     */
    private fun connect(redirect: String): Pair<Intent, RecordingPromise> {
        val promise = RecordingPromise()
        // The 3 passed here is the same value that the first test later reads back as the
        // account's serviceId.
        accounts.connectExternalAccount("ref-1", 3, promise)
        var launch: Intent? = null
        // The launch comes asynchronously, so this polls up to 300 rounds, 10 ms apart (about 3
        // s), idling the main looper each round; if nothing was started, the `!!` below fails the
        // test.
        repeat(300) { if (launch == null) { shadowOf(Looper.getMainLooper()).idle(); launch = shadowOf(activity).nextStartedActivityForResult?.intent; Thread.sleep(10) } }
        assertEquals(ExternalBrowserLauncherActivity::class.java.name, launch!!.component!!.className)
        // `setup()` runs create, start and resume, and the launcher starts the browser during
        // them; `nextStartedActivity` captures that browser intent for the caller.
        val launcher = Robolectric.buildActivity(ExternalBrowserLauncherActivity::class.java, launch).setup()
        val browser = shadowOf(launcher.get()).nextStartedActivity
        // Mimics the user leaving for the browser and coming back: the stop and restart happen
        // before the redirect arrives through `newIntent`, and only after `resume` is the launcher
        // expected to be finishing.
        launcher.pause().stop().restart().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).resume()
        assertTrue(launcher.get().isFinishing)
        // Hands the launcher's recorded result code and intent to the React context as the host
        // activity's result, which is the only route by which the module learns the outcome.
        context.onActivityResult(activity, 10001, shadowOf(launcher.get()).resultCode, shadowOf(launcher.get()).resultIntent)
        // Settling can also be asynchronous, so this waits up to about 3 s more, idling the main
        // looper.
        repeat(300) { if (!promise.isSettled) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        return browser to promise
    }

    @Test
    fun connectsTheAccountTheProviderReturnsAndResolvesIt() {
        // The id in the redirect below (`connectedAccountId=ca-7`) must match this seeded path,
        // because the resolved account's fields come from this JSON.
        server.seed("my-site.sqsp.test", "/api/2/rest/social-accounts/ca-7", """{"id":"ca-7","serviceId":3,"screenname":"shopfront"}""")

        val (browser, promise) = connect("squarespace-app://external?connectedAccountId=ca-7")

        // The browser opening on PROVIDER_PAGE shows that the module followed the redirect seeded
        // on the site's OAuth start.
        assertEquals(Intent.ACTION_VIEW to PROVIDER_PAGE, browser.action to browser.dataString)
        val account = promise.await().resolved as ReadableMap
        assertEquals("ca-7" to "shopfront", account.getString("id") to account.getString("screenname"))
        assertEquals(3, account.getInt("serviceId"))
    }

    @Test
    fun rejectsWhenTheUserDeniesTheProvider() {
        // A redirect flagged `oauthDeniedByUser=true` must reject with the denied-by-user
        // exception rather than resolve.
        val (_, promise) = connect("squarespace-app://external?oauthDeniedByUser=true&oauthErrorMessage=denied")
        assertTrue(promise.await().rejectedError is ConnectedAccountsDeniedByUserException)
    }

    @Test
    fun aLauncherRestoredAfterItsProcessDiedFinishesWithoutOpeningTheBrowserAgain() {
        // Starts the launcher straight from the host activity, without the module, so only the
        // launcher's own restore handling is under test.
        ExternalBrowserLauncherActivity.launchActivityForResult(activity, PROVIDER_PAGE)
        val launch = shadowOf(activity).nextStartedActivity

        // the system brings it back from its saved state when the user returns from the browser
        val launcher = Robolectric.buildActivity(ExternalBrowserLauncherActivity::class.java, launch).setup(Bundle())

        assertNull(shadowOf(launcher.get()).nextStartedActivity)
        assertTrue(launcher.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(launcher.get()).resultCode)
    }

    private companion object {
        const val PROVIDER_PAGE = "https://provider.sqsp.test/oauth?client=site"
    }
}
