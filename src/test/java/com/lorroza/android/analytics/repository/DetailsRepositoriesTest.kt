/*
 * Each test seeds BackendStandIn's census endpoints with a JSON fixture or an inline body, pulls
 * through a repository taken from or built with AnalyticsStandIn, waits with awaitOnMain and
 * checks the parsed model. Choices such as granularity, comparison, anomaly timestamp and product
 * id are set before pulling, and each one appears in the seeded query string. Several tests read
 * getCached afterwards: it holds the anomaly report for the selection and the filtered funnel for
 * the chosen product, keeps the activity log unchanged by an IP filter, and has the commerce
 * overview only for the granularity it was fetched with.
 */
package com.lorroza.android.analytics.repository

import android.app.Application
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.awaitOnMain
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The repositories behind the analytics detail screens, against the stand-in's census endpoints. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsRepositoriesTest {

    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)
    private val host = analytics.host

    @After
    fun tearDown() = server.stop()

    /**
     * The !! makes a missing fixture fail at once with a NullPointerException instead of seeding
     * an empty body.
     */
    private fun fixture(name: String) = javaClass.getResource("/standin/analytics/$name")!!.readText()

    @Test
    fun trafficDetailsSendTheChosenGranularityAndComparisonAndReadThePreviousPeriod() {
        // This repository is assembled from the AnalyticsStandIn parts, so its granularity and
        // comparison helpers are the same objects the next two lines configure.
        val repository = analytics.run {
            TrafficOverviewDetailsRepository(analyticsClient, authStore, timeHelper, trafficOverviewCache, granularityHelper, comparisonHelper)
        }
        analytics.granularityHelper.trafficOverviewGranularity = Granularity.WEEKLY
        analytics.comparisonHelper.trafficOverviewComparison = ComparisonType.WEEK_OVER_WEEK
        // Besides the parameters of the plain traffic query, the seeded query carries granularity
        // and comparison parameters.
        server.seed(host, analytics.rangeQuery("/api/2/census/GetTrafficOverview?devices=200&mobileClient=true&maxPoints=31&granularity=3&comparison=2"),
            fixture("traffic-overview-compared.json"))

        val overview = repository.pull().awaitOnMain()
        // The current period has 42 visits, and the previous period has 21 both in its totals and
        // in its single series point.
        assertEquals(42, overview.totals.visits)
        assertEquals(ComparisonType.WEEK_OVER_WEEK, overview.comparison!!.type)
        assertEquals(21, overview.comparison!!.totals!!.visits)
        assertEquals(21, overview.comparison!!.series.single().values.visits)
    }

    @Test
    fun anomalyReportIsLoadedForTheSelectedAnomaly() {
        // The selected timestamp is set before pulling; the seeded query carries it as
        // date=1700000000000.
        analytics.anomalyReportCache.selectedAnomalyTimeStamp = 1700000000000
        server.seed(host, "/api/2/census/anomaly/details?granularity=2&devices=200&date=1700000000000&metricType=VISITS",
            """{"date":1700000000000,"totalValue":340,"pageViews":[{"path":"/blog/launch","name":"Launch","value":210}],
               "changes":[{"change":180,"name":"Social","type":"channel","value":200,"changes":null}],"totalViews":410,"totalChange":250}""")

        val report = analytics.anomalyReportRepository.pull().awaitOnMain()
        assertEquals("/blog/launch", report.pageViews.single().path)
        assertEquals("Social", report.changes!!.single().name)
        // the screen reopened for the same anomaly reads the report kept for the selection
        assertEquals(340, analytics.anomalyReportRepository.getCached().data!!.totalValue)
    }

    @Test
    fun activityLogPagesOnFromTheLastHitAndFiltersOneIpWithoutTouchingTheLog() {
        val path = "/api/census-frontend/1/activity-log"
        server.seed(host, "$path?devices=200", fixture("activity-log.json"))
        // Three responses are seeded: the first page, the page after hit-1, and the log filtered
        // to one IP address.
        server.seed(host, "$path?devices=200&startIdExclusive=hit-1",
            """{"hits":[{"date":1699990000000,"targetName":"/about","ipAddress":"198.51.100.4"}],"hasMoreRecords":false,"lastId":"hit-2"}""")
        server.seed(host, "$path?devices=200&visitFilter=203.0.113.9",
            """{"hits":[{"date":1700000000000,"targetName":"/shop","ipAddress":"203.0.113.9"},{"date":1699000000000,"targetName":"/","ipAddress":"203.0.113.9"}],"hasMoreRecords":false,"lastId":"hit-9"}""")
        val repository = analytics.activityLogRepository

        // The first page reports more records, which is the case in which paging on makes sense.
        assertTrue(repository.pull().awaitOnMain().isHasMoreRecords)
        // The next page is keyed by startIdExclusive=hit-1 and is appended to the first, so /shop
        // comes before /about, and lastId becomes hit-2 from the newer page.
        val twoPages = repository.pullNextPage().awaitOnMain()
        assertEquals(listOf("/shop", "/about"), twoPages.hits.map { it.targetName })
        assertEquals("hit-2", twoPages.lastId)

        val oneIp = repository.pullForIpAddress("203.0.113.9").awaitOnMain()
        assertEquals(2, oneIp.hits.size)
        // The cache still holds the two pages, so the IP-filtered result is returned without
        // replacing the paged log.
        assertEquals(listOf("/shop", "/about"), repository.getCached().data!!.hits.map { it.targetName })
    }

    @Test
    fun salesAndTopProductsAreReadAndKeptInTheCache() {
        server.seed(host, analytics.rangeQuery("/api/2/census/GetCommerceOverview?devices=200&mobileClient=true&maxPoints=31"), fixture("commerce-overview.json"))

        val overview = analytics.commerceOverviewRepository.pull().awaitOnMain()
        // BigDecimal.equals compares scale too, so this check needs revenue parsed as 1234.5 with
        // scale 1; a value of 1234.50 would not be equal.
        assertEquals(BigDecimal("1234.5"), overview.totals.revenue)
        assertEquals(20, overview.totals.orders)
        // Revenue ranking by product lists Blue mug before Tote bag, so this check also covers the
        // order of the ranking.
        assertEquals(listOf("Blue mug", "Tote bag"), overview.top.getRanking(AggregationMetric.REVENUE, CommerceRankDivision.PRODUCT).map { it.label })

        // the cards and detail screens read the cached copy when it is fresh
        val cached = analytics.commerceOverviewRepository.getCached().data!!
        assertEquals(20, cached.totals.orders)
        assertEquals("Blue mug", cached.top.getRanking(AggregationMetric.REVENUE, CommerceRankDivision.PRODUCT).first().label)
        // another granularity over the same range was never fetched, so nothing is cached for it
        analytics.granularityHelper.commerceOverviewGranularity = Granularity.WEEKLY
        assertNull(analytics.commerceOverviewRepository.getCached().data)
    }

    @Test
    fun conversionsSeriesKeepsTheExactTimeOfEachEntry() {
        server.seed(host, analytics.rangeQuery("/api/2/census/conversions/overview?granularity=2&devices=200"), """{
            "totals":{"buttonTotals":{"engagements":5,"uniqueViews":80,"conversionRate":0.06},"formTotals":{"engagements":9,"uniqueViews":300,"conversionRate":0.03}},
            "series":[{"localMillis":1700000000123,"buttons":[],"forms":[]}],"buttons":[],"forms":[]}""")

        // The trailing 123 milliseconds must survive parsing, so the entry time is kept to the
        // millisecond and not rounded.
        assertEquals(1700000000123L, analytics.conversionsRepository.pull().awaitOnMain().series.single().localMillis)
    }

    @Test
    fun purchaseFunnelIsFilteredByTheChosenProduct() {
        analytics.filteredPurchaseFunnelCache.selectedProductId = "prod-7"
        // The seeded query carries productId=prod-7, which is the id chosen on the cache.
        server.seed(host, analytics.rangeQuery("/api/2/census/GetPurchaseFunnel?devices=200&productId=prod-7"),
            """{"totals":{"visits":100,"productViews":50,"addToCarts":10,"orders":4}}""")

        // The filtered funnel has 4 orders out of 10 add-to-carts.
        assertEquals(4, analytics.filteredPurchaseFunnelRepository.pull().awaitOnMain().totals.orders)
        // the choice survives caching the filtered funnel, which is then what the screen reads
        assertEquals("prod-7", analytics.filteredPurchaseFunnelCache.selectedProductId)
        assertEquals(10, analytics.filteredPurchaseFunnelRepository.getCached().data!!.totals.addToCarts)
    }

    @Test
    fun googleSearchKeywordsAndAnEmptyReportWhileTheConsoleIsNotConnected() {
        // The query is built here but seeded only after the first pull, so the first request finds
        // no data.
        val query = analytics.rangeQuery("/api/2/census/googlesearch/overview?granularity=2&devices=200&limit=200")
        // not connected: the endpoint answers 404 and the card offers to connect
        val notConnected = analytics.googleSearchRepository.pull().awaitOnMain()
        // Even without a body, the repository returns a report that is marked as awaiting
        // verification and has no connect date.
        assertTrue(notConnected.awaitingVerification)
        assertNull(notConnected.accountConnectDate)

        server.seed(host, query, """{"accountConnectDate":1690000000000,"awaitingVerification":false,
            "totals":{"clicks":12,"impressions":300,"clickThrough":0.04,"avgPosition":7.5},
            "previousTotals":{"clicks":10,"impressions":250,"clickThrough":0.04,"avgPosition":8.0},
            "others":{"clicks":2,"impressions":40,"clickThrough":0.05,"avgPosition":11.0},
            "keywords":[{"keyword":"handmade mugs","metrics":{"clicks":10,"impressions":260,"clickThrough":0.038,"avgPosition":6.1}}]}""")
        // After seeding, the same pull returns the full report: its single keyword and the 12
        // total clicks.
        val search = analytics.googleSearchRepository.pull().awaitOnMain()
        assertEquals("handmade mugs", search.keywords.single().keyword)
        assertEquals(12, search.totals.clicks)
    }
}
