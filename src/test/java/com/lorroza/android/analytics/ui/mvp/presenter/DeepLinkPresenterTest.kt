package com.lorroza.android.analytics.ui.mvp.presenter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.repository.SitesRepository
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.ui.activities.DeepLinkActivity
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.auth.PreferenceAccessor
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older stand-alone app's deep link: it switches to the linked site, then opens the screens it carries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkPresenterTest {

    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)
    private val application = analytics.application

    @After
    fun tearDown() {
        // Deletes every FirebaseApp registered on the application before the server stops.
        FirebaseApp.getApps(application).forEach { it.delete() }
        server.stop()
    }

    @Test
    fun aLinkToAnotherSiteSelectsItAndOpensItsScreens() {
        // The sites are served at the oauth host; w2's identifier "shop" is what the later
        // assertion expects.
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[
            {"id":"w1","identifier":"my-site","title":"My site","authenticUrl":"http://my-site.sqsp.test","permissions":[],"roles":["1"],"status":"8"},
            {"id":"w2","identifier":"shop","title":"Shop","authenticUrl":"http://shop.sqsp.test","permissions":[],"roles":["1"],"status":"8"}]}""")
        analytics.authStore.setAccount(MemberAccount("a1", "ann@example.com", "Ann", null))
        val link = DeepLinkActivity.createIntent(application, "w2", listOf(Intent(application, TrafficOverviewDetailsActivity::class.java)))
        // A plain Activity receives the link intent, giving Params and the router a screen built
        // from it; intents started through it are recorded on its shadow.
        val screen = Robolectric.buildActivity(Activity::class.java, link).setup().get()
        // The user store reads and writes the "analytics_user" shared preferences.
        val userStore = UserStore(PreferenceAccessor(application.getSharedPreferences("analytics_user", Context.MODE_PRIVATE)))
        val presenter = DeepLinkPresenter(
            SitesRepositoryRelay(SitesRepository(analytics.clientDepot.authenticationClient, analytics.sitesCache), analytics.authExpiredRelay),
            analytics.authStore, userStore, analytics.router(screen), analytics.refresher, analytics.cacheHelper, Params(screen)
        )

        presenter.activate()
        // Waits on the main looper until the presenter has switched the current site.
        runMainLooperUntil { analytics.authStore.currentAuthId.websiteId == "w2" }

        assertEquals("shop", analytics.authStore.currentAuthId.identifier)
        // The first activity started from the screen must be the one the link carried.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(TrafficOverviewDetailsActivity::class.java.name, opened.component!!.className)
    }
}
