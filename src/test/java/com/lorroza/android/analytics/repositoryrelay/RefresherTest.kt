/*
 * Drives the analytics refresher through requestRefresh and checks what each card relay holds
 * afterwards. refresh subscribes an RxJava TestObserver and pumps the main looper until it
 * terminates, so each test can assert completion or errors synchronously. The census settings
 * response decides which cards are pulled. The tests vary the features it lists and which card
 * endpoints are seeded, then check the loaded, loading and failed states of the cards and the card
 * order for the loaded features.
 */
package com.lorroza.android.analytics.repositoryrelay

import android.app.Application
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.business.OverviewType
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefresherTest {

    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)

    @After
    fun tearDown() = server.stop()

    /**
     * test() subscribes a TestObserver, and the looper is pumped until it sees completion or an
     * error; without this the assertions could run before any result arrives.
     */
    private fun refresh() = analytics.refresher.requestRefresh().test().also { runMainLooperUntil { it.isTerminated } }

    @Test
    fun loadsTheCardsOfTheSitesFeaturesForTheSelectedRange() {
        // Three features are listed, and only purchaseFunnel has the sampleData qualifier.
        val settings = """{"websiteTitle":"My Site","storeCurrency":"USD","createdOn":1500000000000,"features":[
            {"feature":"trafficOverview","qualifiers":[]},{"feature":"activityLog","qualifiers":[]},
            {"feature":"purchaseFunnel","qualifiers":["sampleData"]}]}"""
        server.seed(analytics.host, "/api/3/census/settings", settings)
        // the traffic card's data answers only the selected range (the last thirty days by default)
        server.seed(analytics.host, analytics.rangeQuery("/api/2/census/GetTrafficOverview?devices=200&mobileClient=true&maxPoints=31"),
            javaClass.getResource("/standin/analytics/traffic-overview.json")!!.readText())
        server.seed(analytics.host, "/api/census-frontend/1/activity-log", javaClass.getResource("/standin/analytics/activity-log.json")!!.readText())

        refresh().assertComplete()

        // The traffic card has the fixture's 42 visits, so this card was loaded for the selected
        // range.
        assertEquals(42, analytics.trafficOverviewCardRelay.relay.value!!.dataModel!!.totals.visits)
        assertEquals("203.0.113.9", analytics.activityLogRelay.relay.value!!.dataModel!!.hits.single().ipAddress)
        // a funnel with sample data has no card and is not pulled
        assertTrue(analytics.purchaseFunnelRelay.relay.value!!.loading)
        val features = analytics.settingsRelay.relay.value!!.dataModel!!.features
        // Only the two features without sampleData are ordered, traffic first and then the
        // activity log; blockingGet waits for the Single's value.
        assertEquals(listOf(OverviewType.TRAFFIC, OverviewType.ACTIVITY_LOG), analytics.overviewOrder.getOrder(features).blockingGet())
    }

    @Test
    fun aCardThatFailsRetriesTheCardsOfTheSettingsJustLoaded() {
        // Only two features are listed, and nothing is seeded for the traffic card.
        server.seed(analytics.host, "/api/3/census/settings", """{"websiteTitle":"My Site","storeCurrency":"USD","createdOn":1500000000000,
            "features":[{"feature":"trafficOverview","qualifiers":[]},{"feature":"activityLog","qualifiers":[]}]}""")
        server.seed(analytics.host, "/api/census-frontend/1/activity-log", javaClass.getResource("/standin/analytics/activity-log.json")!!.readText())
        // the traffic card's data is missing (404): the refresh fails with that error and the site's cards are asked again
        val error = refresh().errors().single()
        // Passing the error's text as the message shows which error arrived when it has another
        // type.
        assertTrue(error.toString(), error is UnhandledApiErrorException)
        // The activity log may arrive after the refresh has already failed, so the looper is
        // pumped until its data is present.
        runMainLooperUntil { analytics.activityLogRelay.relay.value?.dataModel != null }
        assertEquals("203.0.113.9", analytics.activityLogRelay.relay.value!!.dataModel!!.hits.single().ipAddress)
        // The traffic card that caused the error is left marked as failed.
        assertTrue(analytics.trafficOverviewCardRelay.relay.value!!.isFailed)
    }

    @Test
    fun failsEveryCardWhenTheSettingsCanNotBeLoadedAndNoneAreCached() {
        // nothing seeded: the settings request answers 404
        refresh().assertError { true }

        // The commerce relay is expected to fail as well, even though no settings were loaded to
        // list it.
        for (relay in listOf(analytics.trafficOverviewCardRelay, analytics.activityLogRelay, analytics.commerceOverviewRelay)) {
            assertTrue(relay.relay.value!!.isFailed)
        }
    }
}
