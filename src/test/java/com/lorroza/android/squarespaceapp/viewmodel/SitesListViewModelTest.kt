/*
 * Exercises the sites list view model: loading the member's sites, switching the current site,
 * blocking sites that cannot be edited, and failing to load. It builds the view model with a real
 * SiteSelectionHelper and a UserSessionStore from ApplicationModule over StandInAppParts, and
 * routes its navigation through the app router bound to a Robolectric Activity. start seeds the
 * site list and site config, subscribes to the list and blocker outputs, then starts the view
 * model. Results are read from captured fields, from authStore's current site, and from the next
 * Activity Robolectric recorded as started.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Activity
import android.app.Application
import com.lorroza.android.authstore.SitePreferencesId
import com.lorroza.android.authstore.UserSessionStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.business.SiteSelectionHelper
import com.lorroza.android.squarespaceapp.conversion.SitesListConverter
import com.lorroza.android.squarespaceapp.di.module.ApplicationModule
import com.lorroza.android.squarespaceapp.silentCrashReporter
import com.lorroza.android.squarespaceapp.ui.activities.LogoutActivity
import com.lorroza.android.squarespaceapp.ui.activities.StartupActivity
import com.lorroza.android.squarespaceapp.ui.renderables.SiteListRenderable
import com.lorroza.android.squarespaceapp.util.SiteSupportChecker
import com.lorroza.android.tracker.operational.OpEventMetadataStore
import com.lorroza.stub.server.BackendStandIn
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
class SitesListViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The session store is built from the app module's session manager and lifecycle monitor, with
     * silentCrashReporter, so site selection runs through the same objects the app wires up.
     */
    private val viewModel = with(app) {
        val appModule = ApplicationModule()
        val session = UserSessionStore(ApplicationInfo(application), appModule.providesSessionManager(appModule.providesApplicationLifecycleMonitor(application)),
            authStore, OpEventMetadataStore(), silentCrashReporter)
        SitesListViewModel(
            sitesListRepository, SiteSelectionHelper(userStore, session, siteConfigRepository), authStore, SiteSupportChecker(),
            commonSchedulers,
            SitesListConverter(), legacyEventLogger, opEventLogger, userStore,
        ).apply { routeObservable.subscribe { it.dispatchWith(router(screen)) } }
    }
    /**
     * Latest list and blocker visibility published by the view model; blocker starts false until
     * the view model reports a blocking view.
     */
    private var list: SiteListRenderable? = null
    private var blocker = false

    @After
    fun tearDown() = server.stop()

    /**
     * Builds one site entry; version, type and role can be overridden so a test can describe a
     * site the app blocks.
     */
    private fun site(id: String, identifier: String, title: String, version: String = "7.1", type: String = "1", role: String = "1") =
        """{"id":"$id","identifier":"$identifier","title":"$title","authenticUrl":"http://$identifier.sqsp.test","createdOn":1,"lastLogin":2,
            "permissions":[],"roles":["$role"],"status":"8","version":"$version","type":"$type"}"""

    /**
     * Subscriptions are made before start, so the first emissions are captured.
     */
    private fun start(vararg sites: String) {
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[${sites.joinToString(",")}]}""")
        app.seedSiteConfig()
        viewModel.dataObservable.subscribe { list = it }
        viewModel.displayBlockingViewObservable.subscribe { blocker = it }
        viewModel.start()
    }

    @Test
    fun switchesToTheChosenSiteAndReturnsToTheStart() {
        // The shop site's config is seeded so that switching to it can load its settings.
        server.seed("shop.sqsp.test", "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText())
        start(site("w1", "my-site", "My site"), site("w2", "shop", "Shop"))
        val sites = app.await("the site list") { list?.sites?.takeIf { it.size == 2 } }
        assertEquals(listOf("My site", "Shop"), sites.map { it.title })

        // Choosing Shop updates authStore to shop/w2, starts StartupActivity and finishes screen,
        // all of which are checked below.
        sites.first { it.title == "Shop" }.onClick()
        val next = app.await("the start screen") { shadowOf(application).nextStartedActivity }
        assertEquals(StartupActivity::class.java.name, next.component!!.className)
        assertEquals("shop", app.authStore.currentAuthId.identifier)
        assertEquals("w2", app.authStore.currentAuthId.websiteId)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aBlockedSiteShowsItsBlockerAndClosingALoneBlockedSiteLogsOut() {
        // Clears the selection so that no current site is set before the list loads.
        app.authStore.clearCurrentSite()
        // the only site is an old template: it is picked at once, and blocked
        start(site("w1", "my-site", "My site", version = "5"))
        app.await("the blocker") { blocker.takeIf { it } }
        app.await("the site list") { list?.sites?.takeIf { it.size == 1 } }
        var label: TextRenderable? = null
        // The label is checked directly after subscribing, so the observable must hand over its
        // current label on subscription.
        viewModel.blockingLabelObservable.subscribe { label = it }
        assertEquals(TextRenderable.StringRes(R.string.site_list_unsupported_template_title), label)

        // With only one site, and that site blocked, closing the blocker leads to LogoutActivity
        // rather than back to the list.
        viewModel.onClose()
        assertEquals(LogoutActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSiteWithoutAnEditingRoleIsBlockedButTheOthersStayListed() {
        // The second site differs only in its role, "7".
        start(site("w1", "my-site", "My site"), site("w3", "club", "Club", role = "7"))
        val sites = app.await("the site list") { list?.sites?.takeIf { it.size == 2 } }
        sites.first { it.title == "Club" }.onClick()
        assertTrue(app.await("the blocker") { blocker.takeIf { it } })
        // Choosing the blocked site leaves the current site at my-site.
        assertEquals("my-site", app.authStore.currentAuthId.identifier)

        // closing the blocker shows the list again
        viewModel.onClose()
        assertEquals(false, blocker)
    }

    @Test
    fun aFailedLoadIsAnError() {
        // Nothing is seeded, so loading the site list fails and isErrorObservable must emit true.
        var error: Boolean? = null
        viewModel.isErrorObservable.subscribe { error = it }
        viewModel.start()
        assertTrue(app.await("the error") { error?.takeIf { it } })
    }
}
