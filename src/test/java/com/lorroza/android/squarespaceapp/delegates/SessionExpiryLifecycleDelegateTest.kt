/*
 * Checks how SessionExpiryLifecycleDelegate reacts to rejected requests. The app's two
 * interceptors sit on a client to the test server, and the delegate is built with them and the
 * authStore. The tests show it starting LogoutActivity as a forced log out only while it is
 * started and someone is signed in. Each test revokes the signed-in token and calls fetchConfig to
 * provoke the rejection, then checks whether a screen was started.
 */
package com.lorroza.android.squarespaceapp.delegates

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.external.AccessForbiddenInterceptor
import com.lorroza.android.squarespaceapp.external.UnauthorizedInterceptor
import com.lorroza.android.squarespaceapp.ui.activities.LogoutActivity
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionExpiryLifecycleDelegateTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    // the app's interceptors, on the app's client to the stand-in (as ExternalModule.providesOkHttpClient adds them)
    private val unauthorized = UnauthorizedInterceptor()
    private val forbidden = AccessForbiddenInterceptor()
    /**
     * The interceptors are passed to the client, so they see every response the site config client
     * receives.
     */
    private val clientDepot = server.clientDepot(application, unauthorized, forbidden)
    /**
     * Signs in on the server; revoking the returned token later makes the requests fail.
     */
    private val token = clientDepot.signIn(server)
    private val siteConfig = com.lorroza.android.siteconfig.external.SiteConfigClient(com.lorroza.android.squarespaceapi.ApiClient(clientDepot.retrofitter))
    // a screen of the app, whose BaseActivity adds the delegate and passes it onStart/onStop
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The delegate is started and stopped by hand here, in place of the activity's own onStart and
     * onStop.
     */
    private val delegate = SessionExpiryLifecycleDelegate(unauthorized, forbidden, app.router(screen), app.authStore,
        ProductEventTracker(app.tracker, GleapTracker(app.featureClient, ConsoleLogger.Factory())))

    @After
    fun tearDown() = server.stop()

    /**
     * runCatching swallows the failed request, since only the delegate's reaction matters. The
     * call runs on the IO scheduler and blocks until it is done.
     */
    private fun fetchConfig() = io.reactivex.Completable.fromAction { runCatching { siteConfig.withIdentifier("my-site").getConfigLegacy() } }
        .subscribeOn(Schedulers.io()).blockingAwait()

    /**
     * Polls for the next started screen instead of reading it once.
     */
    private fun nextScreen(): Intent? = app.await("a screen to start") { shadowOf(application).nextStartedActivity }

    /** Signed out, on a started screen: a 401 is ignored. */
    private fun ignoreAnExpiryWhileSignedOut() {
        app.authStore.clearAccount()
        delegate.onStart()
        fetchConfig()
        // Idling the main looper runs any reaction posted there before the test asserts that
        // nothing was started.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun aRevokedSessionForcesTheLogOut() {
        app.authStore.setAccount(MemberAccount("m1", "ann@example.com", "Ann", null))
        app.seedSiteConfig()
        delegate.onStart()
        fetchConfig()
        // With a valid token the fetch succeeds and no screen starts.
        assertNull(shadowOf(application).nextStartedActivity)

        server.revoke(token)
        fetchConfig()
        val logout = nextScreen()!!
        assertEquals(LogoutActivity::class.java.name, logout.component!!.className)
        // The started intent must carry the forced log-out flag set to true.
        assertEquals(true, logout.getBooleanExtra("LogoutActivity.isForcedLogout", false))
    }

    @Test
    fun anExpiredSessionIsIgnoredWhileTheScreenIsStoppedOrNoOneIsSignedIn() {
        app.authStore.setAccount(MemberAccount("m1", "ann@example.com", "Ann", null))
        delegate.onStart()
        // Stopped right after starting, so the rejection that follows must not start anything.
        delegate.onStop()
        server.revoke(token)
        fetchConfig()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(application).nextStartedActivity)

        // The signed-out case follows, and it calls onStart again.
        ignoreAnExpiryWhileSignedOut()
    }

    @Test
    fun aSessionThatExpiresAfterAnIgnoredSignedOutExpiryStillForcesTheLogOut() {
        server.revoke(token)
        // The delegate ignores the rejection while signed out. Signing in afterwards on the same
        // started delegate must not leave it ignoring the next one.
        ignoreAnExpiryWhileSignedOut()

        // signed in on the same screen: the next 401 forces the log out
        app.authStore.setAccount(MemberAccount("m1", "ann@example.com", "Ann", null))
        fetchConfig()
        val logout = nextScreen()!!
        assertEquals(LogoutActivity::class.java.name, logout.component!!.className)
        assertEquals(true, logout.getBooleanExtra("LogoutActivity.isForcedLogout", false))
    }
}
