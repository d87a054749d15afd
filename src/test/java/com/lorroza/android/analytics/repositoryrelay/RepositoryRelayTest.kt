package com.lorroza.android.analytics.repositoryrelay

import android.app.Application
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryRelayTest {

    /**
     * The server starts when the test class is built and is stopped in tearDown.
     */
    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSignInTheServerRefusesFailsTheCardAndIsReportedAsExpired() {
        server.seed(analytics.host, analytics.rangeQuery("/api/2/census/GetTrafficOverview?devices=200&mobileClient=true&maxPoints=31"),
            javaClass.getResource("/standin/analytics/traffic-overview.json")!!.readText())
        // Subscribed before the refresh is asked for, so a report sent during the refresh is
        // recorded.
        val expired = analytics.authExpiredRelay.relay.test()
        // the app's tokens are gone (signed out elsewhere): the server answers 401
        analytics.clientDepot.clearSecureTokens()

        analytics.trafficOverviewCardRelay.requestRefresh()
        runMainLooperUntil { expired.valueCount() > 0 }
        // Exactly one report: a single refused request produces no second emission.
        expired.assertValueCount(1)
        assertTrue(analytics.trafficOverviewCardRelay.relay.value!!.isFailed)
    }
}
