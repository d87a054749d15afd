package com.lorroza.reactnative.externalaccounts

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.ReadableMap
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsDeniedByUserException
import com.lorroza.android.api.connectedaccounts.ExternalBrowserLauncherActivity
import com.lorroza.android.squarespaceapp.react.AppReactRegistration
import com.lorroza.android.squarespaceapp.react.RecordingPromise
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.stub.server.BackendStandIn
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val server = BackendStandIn().start()

    // the site's OAuth start answers with a redirect to the account's provider (the stand-in only stores documents)
    private val oauthStart = Interceptor { chain ->
        if (chain.request().url.encodedPath != "/auth/ExternalAuthenticationInitiate") chain.proceed(chain.request())
        else Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(302).message("Found")
            .header("Location", "https://provider.sqsp.test/oauth?client=site").body("".toResponseBody()).build()
    }
    private val context = reactContext(application)
    private val accounts = AppReactRegistration(application, server, oauthStart).nativeModule<ExternalAccountManager>(context, "ExternalAccountManager")
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { context.onHostResume(it) }

    @After
    fun tearDown() = server.stop()

    /** Connects as JS does, and answers the provider's page with the app's redirect [redirect]. */
    private fun connect(redirect: String): Pair<Intent, RecordingPromise> {
        val promise = RecordingPromise()
        accounts.connectExternalAccount("ref-1", 3, promise)
        var browser: Intent? = null
        repeat(300) { if (browser == null) { shadowOf(Looper.getMainLooper()).idle(); browser = shadowOf(activity).nextStartedActivityForResult?.intent; Thread.sleep(10) } }
        // the browser activity answers under its request code (10001), with the redirect the provider ends on
        context.onActivityResult(activity, 10001, Activity.RESULT_OK, Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        repeat(300) { if (!promise.isSettled) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        return browser!! to promise
    }

    @Test
    fun connectsTheAccountTheProviderReturnsAndResolvesIt() {
        server.seed("my-site.sqsp.test", "/api/2/rest/social-accounts/ca-7", """{"id":"ca-7","serviceId":3,"screenname":"shopfront"}""")

        val (browser, promise) = connect("squarespace-app://external?connectedAccountId=ca-7")

        assertEquals(ExternalBrowserLauncherActivity::class.java.name, browser.component!!.className)
        assertTrue(browser.extras.toString().contains("https://provider.sqsp.test/oauth?client=site"))
        val account = promise.await().resolved as ReadableMap
        assertEquals("ca-7" to "shopfront", account.getString("id") to account.getString("screenname"))
        assertEquals(3, account.getInt("serviceId"))
    }

    @Test
    fun rejectsWhenTheUserDeniesTheProvider() {
        val (_, promise) = connect("squarespace-app://external?oauthDeniedByUser=true&oauthErrorMessage=denied")
        assertTrue(promise.await().rejectedError is ConnectedAccountsDeniedByUserException)
    }
}
