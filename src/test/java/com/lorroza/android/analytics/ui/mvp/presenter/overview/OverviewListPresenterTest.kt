package com.lorroza.android.analytics.ui.mvp.presenter.overview

import android.app.Activity
import android.app.Application
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.OverviewType
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.android.analytics.showOn
import com.lorroza.android.analytics.ui.activities.AppFeedbackActivity
import com.lorroza.android.analytics.ui.conversion.card.TrafficOverviewCardConverter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewCardViewModel
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The analytics tab's card list: its order, the rate-my-app card, and a card's loading states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverviewListPresenterTest {

    /**
     * Started for each test instance and stopped in tearDown.
     */
    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server).apply { userStore.websiteId = websiteId }

    @After
    fun tearDown() = server.stop()

    /**
     * Settings JSON listing the given features in the given order, each with no qualifiers.
     */
    private fun settings(vararg features: String) = """{"websiteTitle":"My Site","storeCurrency":"USD","createdOn":1500000000000,"features":[
        ${features.joinToString(",") { """{"feature":"$it","qualifiers":[]}""" }}]}"""

    /** The tab as it opens: the list presenter activated over the settings, as the card list view does. */
    private fun openTab() = OverviewListPresenter(
        analytics.refresher.let { analytics.overviewOrder }, analytics.settingsRelay, analytics.generalDataStore,
        analytics.productEventLogger, DefaultSchedulerProvider()
    ).apply { activate() }

    @Test
    fun aDraggedCardKeepsItsPlaceAndANewFeaturesCardComesFirst() {
        // Three features, listed as traffic, activity log, geography.
        server.seed(analytics.host, "/api/3/census/settings", settings("trafficOverview", "activityLog", "geography"))
        // The refresh is asked for before the tab opens; the wait below lets it finish.
        analytics.settingsRelay.requestRefresh()
        val list = openTab()
        val order = analytics.overviewOrder
        // Runs the main looper until the relay holds parsed settings.
        runMainLooperUntil { analytics.settingsRelay.relay.value?.dataModel != null }
        val features = analytics.settingsRelay.relay.value!!.dataModel!!.features
        // Before any drag, the cards follow the features: traffic, activity log, geography.
        assertEquals(listOf(OverviewType.TRAFFIC, OverviewType.ACTIVITY_LOG, OverviewType.GEOGRAPHY), order.getOrder(features).blockingGet())

        // geography dragged to the top
        list.onOrderChanged(OverviewType.GEOGRAPHY, 2, 0, listOf(OverviewType.GEOGRAPHY, OverviewType.TRAFFIC, OverviewType.ACTIVITY_LOG))
        // The move is logged as a product event.
        assertTrue(analytics.productEvents.isNotEmpty())

        // the site gains commerce: its card goes on top of the user's order
        server.seed(analytics.host, "/api/3/census/settings", settings("trafficOverview", "activityLog", "geography", "salesOverview"))
        // Refreshing again brings salesOverview as a fourth feature.
        analytics.settingsRelay.requestRefresh()
        // Waits for the four-feature settings specifically, since the relay already holds the
        // three-feature ones.
        runMainLooperUntil { analytics.settingsRelay.relay.value?.dataModel?.features?.size == 4 }
        // Commerce, new to the list, goes first; the other three keep the dragged order of
        // geography, traffic, activity log.
        assertEquals(
            listOf(OverviewType.COMMERCE, OverviewType.GEOGRAPHY, OverviewType.TRAFFIC, OverviewType.ACTIVITY_LOG),
            order.getOrder(analytics.settingsRelay.relay.value!!.dataModel!!.features).blockingGet()
        )
    }

    @Test
    fun theRateMyAppCardShowsFromTheThirdOpeningUntilItIsAnswered() {
        // Two openings; each openTab activates a new presenter, and what they record is kept in
        // the general data store they share.
        openTab(); openTab()
        assertFalse(analytics.generalDataStore.shouldShowRma)
        openTab()
        // The third opening turns the card on.
        assertTrue(analytics.generalDataStore.shouldShowRma)

        // "meh" asks for feedback on the app and the card goes for good
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Tapping meh on the card makes the router start the feedback screen, seen below as the
        // activity's next started intent.
        RmaCardPresenter(analytics.generalDataStore, analytics.router(screen)).onMehClicked()
        val feedback = shadowOf(screen).nextStartedActivity
        assertEquals(AppFeedbackActivity::class.java.name, feedback.component!!.className)
        // The feedback screen's description extra holds the string id feedback_hint_good; 0 is
        // only the default if the extra were absent.
        assertEquals(R.string.feedback_hint_good, feedback.getIntExtra("description", 0))
        openTab()
        // Once answered, a further opening leaves the card hidden.
        assertFalse(analytics.generalDataStore.shouldShowRma)
    }

    @Test
    fun aCardShowsLoadingThenErrorThenDataAndLastDataWhenOffline() {
        server.seed(analytics.host, "/api/3/census/settings", settings("trafficOverview"))
        // A full refresh through the refresher, waited for until its test observer terminates, so
        // the settings are in place before the card presenter subscribes.
        analytics.refresher.requestRefresh().test().also { o -> runMainLooperUntil { o.isTerminated } }
        val presenter = TrafficOverviewCardPresenter(
            analytics.trafficOverviewCardRelay,
            TrafficOverviewCardConverter(analytics.strings, analytics.settingsRepository, analytics.lineChartConversionUtils),
            analytics.router(Robolectric.buildActivity(Activity::class.java).setup().get()), analytics.productEventLogger
        )
        // nothing for the range yet: the card shows its error
        val card = presenter.showOn(analytics) { "error" in it.states }
        // Error is the last state recorded so far.
        assertEquals(listOf<Any>("error"), card.states.takeLast(1))

        // The traffic overview request for the selected range, asking for at most 31 points.
        val path = analytics.rangeQuery("/api/2/census/GetTrafficOverview?devices=200&mobileClient=true&maxPoints=31")
        server.seed(analytics.host, path, javaClass.getResource("/standin/analytics/traffic-overview.json")!!.readText())
        analytics.trafficOverviewCardRelay.requestRefresh()
        runMainLooperUntil { card.viewModels.isNotEmpty() }
        // The state just before the last is loading, so the refresh passes through loading before
        // the data arrives.
        assertTrue(card.states.dropLast(1).last() == "loading")
        // one day of visits: the totals without a chart
        assertEquals("42", card.viewModels.single().visits.value)
        // Freshly loaded data carries no timestamp.
        assertNull(card.viewModels.single().timestamp)

        // the next refresh fails: the card keeps the last data with the time it was loaded
        server.seed(analytics.host, path, "not json")
        analytics.trafficOverviewCardRelay.requestRefresh()
        // Waits for the second view model, the one rendered after the failure.
        runMainLooperUntil { card.viewModels.size == 2 }
        val offline: TrafficOverviewCardViewModel = card.viewModels.last()
        // The offline view model is stamped with a time and keeps the first view model's visits.
        assertNotNull(offline.timestamp)
        assertEquals(card.viewModels.first().visits, offline.visits)
    }
}
