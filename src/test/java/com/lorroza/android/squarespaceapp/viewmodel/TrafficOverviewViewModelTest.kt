/*
 * Checks the Home tab's traffic card: the totals it shows, the analytics menu item, and that a
 * site without the seeded permission gets no card. The view model is built over StandInAppParts
 * with a TrafficOverviewRepository on the cache database, AccountPermissionsRepository, a
 * number-format-based converter, and a TabSelector the test also observes. Each test seeds config
 * and traffic answers, subscribes to outputs, starts the view model, and waits on the captured
 * values.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Application
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.business.TrafficOverviewDateHelper
import com.lorroza.android.squarespaceapp.conversion.TrafficOverviewConverter
import com.lorroza.android.squarespaceapp.internal.locale.CurrentNumberFormatProvider
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.TrafficOverviewRepository
import com.lorroza.android.squarespaceapp.repository.conversion.TrafficOverviewEntityConverter
import com.lorroza.android.squarespaceapp.ui.renderables.TrafficOverviewRenderable
import com.lorroza.android.squarespaceapp.ui.router.TabSelector
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficOverviewViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    /**
     * Shared with the view model so that the analytics menu action can be seen as a tab selection.
     */
    private val tabs = TabSelector()
    private val viewModel = with(app) {
        TrafficOverviewViewModel(
            authStore,
            TrafficOverviewRepository(appClient, authStore, databases.providesTrafficOverviewDao(cacheDatabase), TrafficOverviewEntityConverter(), TrafficOverviewDateHelper()),
            AccountPermissionsRepository(siteConfigRepository), schedulers,
            TrafficOverviewConverter(CurrentNumberFormatProvider(CurrentLocaleProvider(application, I18nEnabledProvider()))),
            legacyEventLogger, productEventLogger, opEventLogger, tabs,
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theHomeCardShowsTheWeeksTrafficAndOpensTheAnalyticsTab() {
        app.seedSiteConfig()
        // Totals of 1200 visits, 950 visitors and 3400 views, with a comparison block, are the
        // source of the strings checked below.
        server.seed("my-site.sqsp.test", "/api/2/census/GetTrafficOverview",
            """{"totals":{"visits":1200,"visitors":950,"views":3400},"comparison":{"type":3,"percentageChanges":{"visits":0.25,"visitors":0.1,"views":-0.05}}}""")
        var card: TrafficOverviewRenderable? = null
        var menu = false
        viewModel.dataObservable.subscribe { card = it }
        viewModel.analyticsMenuVisibilityObservable.subscribe { menu = it }
        viewModel.start()

        val shown = app.await("the traffic card") { card }
        // Visitors 950 stays "950", visits 1200 becomes "1.2k", and views 3400 becomes "3.4k"; the
        // list follows the visitors, visits, pages order of the card.
        assertEquals(listOf("950", "1.2k", "3.4k"), listOf(shown.visitorsMetrics, shown.visitsMetrics, shown.pagesMetrics).map { it.totalTraffic })
        // The analytics menu item becomes visible for this site's permissions.
        app.await("the analytics menu") { menu.takeIf { it } }

        var tab: Int? = null
        tabs.observe().subscribe { tab = it }
        // The open-analytics menu item selects the analytics tab through tabs.
        viewModel.onMenuItemClick(R.id.action_open_analytics)
        assertEquals(R.id.action_analytics, tab)
    }

    @Test
    fun anEditorsCardIsNotFetched() {
        // The config's permissions block is rewritten to hold only the key "4" instead of "1".
        server.seed("my-site.sqsp.test", "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText()
            .replace("\"permissions\": {\"permissions\": {\"1\": true}}", "\"permissions\": {\"permissions\": {\"4\": true}}"))
        // Traffic is still answered, so a missing card comes from the view model not fetching it,
        // not from a failed request.
        server.seed("my-site.sqsp.test", "/api/2/census/GetTrafficOverview", """{"totals":{"visits":1,"visitors":1,"views":1}}""")
        var loading: Boolean? = null
        var card: TrafficOverviewRenderable? = null
        viewModel.loadingObservable.subscribe { loading = it }
        viewModel.dataObservable.subscribe { card = it }
        viewModel.start()
        // Waits until loading reports false, after the refresh has run.
        app.await("the refresh to end") { loading?.takeIf { !it } }
        // Gives any late background emission time to arrive before card is checked.
        Thread.sleep(300)
        // The block is never null, so this wait ends on its first check; it runs once more before
        // the assertion.
        app.await("the main thread") { Unit }
        assertEquals(null, card)
    }
}
