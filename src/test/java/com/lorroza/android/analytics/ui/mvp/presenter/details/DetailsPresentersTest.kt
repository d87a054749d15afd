/*
 * Exercises each detail presenter with its real converter against census endpoints seeded on a
 * BackendStandIn server. Most tests follow one path. They seed the exact request, usually through
 * analytics.rangeQuery for the selected range. They build the presenter from a relay, converter,
 * router and event logger, call showOn(analytics) and inspect the last recorded view model.
 * Actions such as choosing a row, metric, granularity, filter or IP are then checked through
 * re-emitted view models or through the next activity started from a plain Activity. Converters
 * that read the store currency need loadSettings first. The form and button tests share one
 * conversions payload.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.awaitOnMain
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.SiteHelper
import com.lorroza.android.analytics.business.DomainHelper
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.android.analytics.showOn
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay
import com.lorroza.android.analytics.ui.compose.product.ProductFilterActivity
import com.lorroza.android.analytics.internal.module.InternalModule
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSelectedIpStoreFactory
import com.lorroza.android.analytics.ui.activities.IpDetailsActivity
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter
import com.lorroza.android.analytics.ui.conversion.shared.ActivityLogConversionUtils
import com.lorroza.android.analytics.ui.conversion.details.CommerceOverviewDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.GoogleSearchDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.PurchaseFunnelDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.TopProductsDetailsConverter
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.DeviceTypeDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.PopularContentDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.SubscribersDetailsConverter
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.LineChartLegendFormatter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.analytics.R
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The detail screens that show one relay's data through the shared data presenter: each presenter with
 * its converter, the screen's own actions, against the stand-in's census endpoints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsPresentersTest {

    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)
    private val host = analytics.host
    /**
     * A set-up plain Activity gives the router something to start activities from, and started()
     * reads what it launched.
     */
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val router = analytics.router(screen)

    @After
    fun tearDown() = server.stop()

    /**
     * Keeps only row items, dropping any other item types the table holds.
     */
    private fun TableViewModel.rows() = items.filterIsInstance<TableItemViewModel>()

    /** The site's settings, which the converters read for the store's currency. */
    private fun loadSettings() {
        server.seed(host, "/api/3/census/settings", """{"websiteTitle":"My Site","storeCurrency":"EUR","createdOn":1500000000000,"features":[]}""")
        // Awaited on main so the settings sit in the repository before any converter reads the
        // currency.
        analytics.settingsRepository.pull().awaitOnMain()
    }

    /**
     * Pops the next started intent; the non-null return type makes it throw if nothing was
     * started.
     */
    private fun started(): Intent = shadowOf(screen).nextStartedActivity

    @Test
    fun popularContentListsThePagesAndOpensOneOnTheSite() {
        // This endpoint takes the selected start and end directly rather than through rangeQuery.
        server.seed(host, "/api/2/census/GetPopularContent?startDate=${analytics.timeHelper.selectedStartLong}&endDate=${analytics.timeHelper.selectedEndLong}", """{"summaries":[
            {"page":"Home","path":"/","count":1200,"percentage":"60"},{"page":"Spring menu","path":"/spring-menu","count":800,"percentage":"40"}]}""")
        val presenter = PopularContentDetailsPresenter(
            analytics.popularContentRelay, PopularContentDetailsConverter(analytics.strings), router,
            SiteHelper(analytics.authStore, DomainHelper(analytics.clientDepot)), analytics.productEventLogger
        )

        val table = presenter.showOn(analytics).viewModels.last().table
        // Counts are formatted with grouping, so 1200 shows as "1,200"; rows keep the payload's
        // order.
        assertEquals(listOf("Home" to "1,200", "Spring menu" to "800"), table.rows().map { it.label to it.value })

        // The row's link is the page path; the router opens it on the site's domain.
        presenter.onPartialUrlSelected(table.rows()[1].link)
        assertEquals("http://my-site.sqsp.test/spring-menu", started().dataString)
    }

    @Test
    fun deviceTypeRanksTheDevicesOfTheTrafficOverview() {
        loadSettings()
        // Devices are read from top.VISITS.devices; the visit totals are not used for the ranking.
        server.seed(host, analytics.rangeQuery("/api/2/census/GetTrafficOverview?devices=200&mobileClient=true&maxPoints=31"),
            """{"totals":{"visits":40,"visitors":30,"views":99},"series":[],"granularity":"2","validGranularities":["2"],"validComparisons":["1"],
               "dateRange":{"startDate":1699900000000,"endDate":1700000000000},
               "top":{"VISITS":{"devices":[{"label":"Mobile","value":30},{"label":"Desktop","value":10}]}},"anomalyContextVisits":[]}""")
        val presenter = DeviceTypeDetailsPresenter(
            analytics.trafficOverviewCardRelay, DeviceTypeDetailsConverter(analytics.metricHelper, analytics.settingsRepository, analytics.strings),
            router, analytics.productEventLogger
        )

        val table = presenter.showOn(analytics).viewModels.last().table
        // Mobile with 30 ranks above Desktop with 10.
        assertEquals(listOf("Mobile" to "30", "Desktop" to "10"), table.rows().map { it.label to it.value })
    }

    @Test
    fun abandonedCheckoutsShowTheRecoveryFunnel() {
        // Each funnel step is read from a different totals section, each holding a checkouts
        // count.
        server.seed(host, analytics.rangeQuery("/api/2/census/GetAbandonedCheckouts?granularity=2&devices=200"), """{"totals":{
            "total":{"checkouts":10},"abandoned":{"checkouts":6},"recoverable":{"checkouts":4},"emailed":{"checkouts":3},"recovered":{"checkouts":1}}}""")
        val presenter = AbandonedCartDetailsPresenter(
            analytics.abandonedCartRelay, AbandonedCartDetailsConverter(analytics.timeHelper), router, analytics.productEventLogger
        )

        val funnel = presenter.showOn(analytics).viewModels.last().funnelDetailViewModel!!
        assertEquals(listOf(R.string.carts, R.string.abandoned, R.string.recoverable, R.string.emailed, R.string.recovered), funnel.funnelPortions.map { it.step.label })
        // Steps appear in funnel order with their checkout counts: 10, 6, 4, 3, 1.
        assertEquals(listOf("10", "6", "4", "3", "1"), funnel.funnelPortions.map { it.step.total })
    }

    @Test
    fun subscribersReloadWithTheChosenGranularity() {
        loadSettings()
        val path = "/api/2/census/subscribers?mobileClient=true&maxPoints=31"
        // Builds a one-point series whose granularity field and subscriber count show which
        // request answered.
        fun subscribers(granularity: String, count: Int) = """{"series":[{"date":1699990000000,"values":{"subscribers":$count}}],
            "granularity":"$granularity","validGranularities":["2","3"],"validComparisons":["1"],"dateRange":{"startDate":1699900000000,"endDate":1700000000000}}"""
        // The request without a granularity parameter answers with "2", which the first view model
        // must show as daily.
        server.seed(host, analytics.rangeQuery(path), subscribers("2", 5))
        // Choosing weekly must add granularity=3; this answer differs so the reload is visible.
        server.seed(host, analytics.rangeQuery("$path&granularity=3"), subscribers("3", 12))
        val presenter = SubscribersDetailsPresenter(
            analytics.subscribersRelay,
            SubscribersDetailsConverter(analytics.timeHelper, analytics.settingsRepository, analytics.lineChartConversionUtils, LineChartLegendFormatter(analytics.dateFormatter)),
            router, analytics.granularityHelper, analytics.comparisonHelper, analytics.productEventLogger
        )
        val shown = presenter.showOn(analytics)
        assertEquals(Granularity.DAILY, shown.viewModels.last().selectedGranularity)

        presenter.onGranularitySelected(Granularity.WEEKLY)
        // The reload is asynchronous, so the looper runs until a view model with the new
        // granularity arrives.
        runMainLooperUntil { shown.viewModels.last().selectedGranularity == Granularity.WEEKLY }
        assertEquals(Granularity.WEEKLY, shown.viewModels.last().selectedGranularity)
        // The choice is also stored in granularityHelper, so it outlasts this presenter.
        assertEquals(Granularity.WEEKLY, analytics.granularityHelper.subscribersOverviewGranularity)
    }

    /**
     * Forms: f-1 has 7 engagements from 100 views, f-2 has 2 from 200; buttons: b-1 has 4
     * engagements, b-2 has 1.
     */
    private val conversions = """{
        "totals":{"buttonTotals":{"engagements":5,"uniqueViews":80,"conversionRate":0.06},"formTotals":{"engagements":9,"uniqueViews":300,"conversionRate":0.03}},
        "series":[],
        "buttons":[{"id":"b-1","metrics":{"engagements":4,"uniqueViews":50,"conversionRate":0.08},"path":"/","buttonText":"Shop now","clickthroughUrl":"/shop","isOverlay":false},
                   {"id":"b-2","metrics":{"engagements":1,"uniqueViews":30,"conversionRate":0.03},"path":"/about","buttonText":"Call","clickthroughUrl":"tel:1","isOverlay":false}],
        "forms":[{"id":"f-1","metrics":{"engagements":7,"uniqueViews":100,"conversionRate":0.07},"path":"/contact","buttonText":"Send","formName":"Contact us","isOverlay":false},
                 {"id":"f-2","metrics":{"engagements":2,"uniqueViews":200,"conversionRate":0.01},"path":"/","buttonText":"Join","formName":"Newsletter","isOverlay":true}]}"""

    @Test
    fun formSubmissionsAreRankedByTheChosenMetric() {
        server.seed(host, analytics.rangeQuery("/api/2/census/conversions/overview?granularity=2&devices=200"), conversions)
        val presenter = FormConversionsDetailsPresenter(
            analytics.conversionsRelay, FormConversionsDetailsConverter(analytics.metricHelper, analytics.strings, FormConversionsSharedConverter(analytics.strings)),
            router, analytics.metricHelper, analytics.productEventLogger
        )
        val shown = presenter.showOn(analytics)
        // The default ranking puts f-1 (7 engagements) above f-2 (2).
        assertEquals(listOf("f-1", "f-2"), shown.viewModels.last().tableViewModel.rows().map { it.link })

        presenter.onMetricSelected(AggregationMetric.VIEWS)
        // A second view model marks the re-ranking; views put f-2 (200) above f-1 (100).
        runMainLooperUntil { shown.viewModels.size > 1 }
        assertEquals(listOf("f-2", "f-1"), shown.viewModels.last().tableViewModel.rows().map { it.link })
    }

    @Test
    fun buttonClicksListTheButtonsAndOpenOne() {
        server.seed(host, analytics.rangeQuery("/api/2/census/conversions/overview?granularity=2&devices=200"), conversions)
        val presenter = ButtonConversionsDetailsPresenter(
            analytics.conversionsRelay, ButtonConversionsDetailsConverter(analytics.metricHelper, analytics.strings, ButtonConversionsSharedConverter(analytics.strings)),
            router, analytics.metricHelper, analytics.productEventLogger
        )
        val rows = presenter.showOn(analytics).viewModels.last().tableViewModel.rows()
        // deepLink holds the button id from the payload.
        assertEquals(listOf("b-1", "b-2"), rows.map { it.deepLink })

        // Choosing the second button must open ConversionsSingleDetailsActivity with its id in the
        // BUTTON_ID extra.
        presenter.onItemSelected(rows[1].deepLink, rows[1].label)
        val single = started()
        assertEquals(ConversionsSingleDetailsActivity::class.java.name, single.component!!.className)
        assertEquals("b-2", single.getStringExtra("BUTTON_ID"))
    }

    @Test
    fun salesShowTheStoresTotalsByMetric() {
        loadSettings()
        server.seed(host, analytics.rangeQuery("/api/2/census/GetCommerceOverview?devices=200&mobileClient=true&maxPoints=31"),
            javaClass.getResource("/standin/analytics/commerce-overview.json")!!.readText())
        val presenter = CommerceOverviewDetailsPresenter(
            analytics.commerceOverviewRelay,
            CommerceOverviewDetailsConverter(analytics.timeHelper, analytics.metricHelper, analytics.settingsRepository, analytics.lineChartConversionUtils, LineChartLegendFormatter(analytics.dateFormatter)),
            router, analytics.metricHelper, analytics.granularityHelper, analytics.comparisonHelper, analytics.productEventLogger
        )

        val metrics = presenter.showOn(analytics).viewModels.last().metrics
        // Revenue is the default selected metric; the orders tab still shows its own total.
        assertEquals(AggregationMetric.REVENUE, metrics.selectedMetric)
        assertEquals("20", metrics.tabViewModels.single { it.metric == AggregationMetric.ORDERS }.value)
    }

    @Test
    fun topProductsRankTheProductsByRevenue() {
        loadSettings()
        server.seed(host, analytics.rangeQuery("/api/2/census/GetCommerceOverview?devices=200&mobileClient=true&maxPoints=31"),
            javaClass.getResource("/standin/analytics/commerce-overview.json")!!.readText())
        val presenter = TopProductsDetailsPresenter(
            analytics.commerceOverviewRelay, TopProductsDetailsConverter(analytics.metricHelper, analytics.settingsRepository, analytics.strings),
            analytics.metricHelper, router, analytics.productEventLogger
        )

        val table = presenter.showOn(analytics).viewModels.last().table
        // Products come out in revenue order from the commerce overview file.
        assertEquals(listOf("Blue mug", "Tote bag"), table.rows().map { it.label })
    }

    @Test
    fun thePurchaseFunnelIsForAllProductsUntilOneIsChosen() {
        // A stale product name is left in the cache, yet the screen must still read as all
        // products.
        analytics.filteredPurchaseFunnelCache.selectedProductName = "Left from before"
        // An empty productId is the request for all products.
        server.seed(host, analytics.rangeQuery("/api/2/census/GetPurchaseFunnel?devices=200&productId="),
            """{"totals":{"visits":100,"productViews":50,"addToCarts":10,"orders":4}}""")
        // A fresh relay over the filtered repository, so no earlier product choice applies.
        val funnel = FilteredPurchaseFunnelRepositoryRelay(analytics.filteredPurchaseFunnelRepository, analytics.authExpiredRelay)
        val presenter = PurchaseFunnelDetailsPresenter(
            funnel, PurchaseFunnelDetailsConverter(analytics.filteredPurchaseFunnelCache, analytics.application.resources),
            router, analytics.filteredPurchaseFunnelCache, analytics.productEventLogger
        )

        val shown = presenter.showOn(analytics).viewModels.last().funnelDetailViewModel!!
        assertEquals(analytics.application.getString(R.string.all_products), shown.filteredByProduct)
        // Funnel totals in step order: visits 100, product views 50, add to carts 10, orders 4.
        assertEquals(listOf("100", "50", "10", "4"), shown.funnelPortions.map { it.step.total })

        presenter.onFilterClicked()
        // The filter button opens the product picker.
        assertEquals(ProductFilterActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun searchKeywordsAreRankedByClicks() {
        // The payload lists tote bag first, so the expected order below proves the converter
        // sorts.
        server.seed(host, analytics.rangeQuery("/api/2/census/googlesearch/overview?granularity=2&devices=200&limit=200"), """{
            "accountConnectDate":1690000000000,"awaitingVerification":false,
            "totals":{"clicks":12,"impressions":300,"clickThrough":0.04,"avgPosition":7.5},"previousTotals":{"clicks":10,"impressions":250,"clickThrough":0.04,"avgPosition":8.0},
            "others":{"clicks":0,"impressions":0,"clickThrough":0.0,"avgPosition":0.0},
            "keywords":[{"keyword":"tote bag","metrics":{"clicks":2,"impressions":40,"clickThrough":0.05,"avgPosition":3.0}},
                        {"keyword":"handmade mugs","metrics":{"clicks":10,"impressions":260,"clickThrough":0.038,"avgPosition":6.1}}]}""")
        val presenter = GoogleSearchDetailsPresenter(
            analytics.googleSearchRelay, GoogleSearchDetailsConverter(GoogleSearchConversionsUtils(analytics.strings), analytics.metricHelper, analytics.strings),
            analytics.metricHelper, router, analytics.productEventLogger
        )

        val table = presenter.showOn(analytics).viewModels.last().table
        // Sorted by clicks (10 before 2), and an Others row is appended even though its metrics
        // are all zero.
        assertEquals(listOf("handmade mugs", "tote bag", "Others"), table.rows().map { it.label })
    }

    @Test
    fun theActivityLogListsEachVisitAtItsTimeAndOpensOneIp() {
        server.seed(host, "/api/census-frontend/1/activity-log?devices=200", javaClass.getResource("/standin/analytics/activity-log.json")!!.readText())
        // The selected-IP store is built through the module factories on real shared preferences,
        // as the app wires it.
        val selectedIp = StoreModule_ProvidesSelectedIpStoreFactory.providesSelectedIpStore(InternalModule.providesSelectedIpSharedPrefs(analytics.application))
        val presenter = ActivityLogDetailsPresenter(
            analytics.activityLogRelay, ActivityLogDetailsConverter(ActivityLogConversionUtils(analytics.timeFormatter, analytics.dateFormatter)),
            router, selectedIp, analytics.productEventLogger
        )

        // mapNotNull keeps only entries that carry a hit, and single() requires exactly one visit.
        val visit = presenter.showOn(analytics).viewModels.last().logListItems.mapNotNull { it.hit }.single()
        assertEquals("/shop" to "203.0.113.9", visit.target to visit.ip)
        // The expected time is formatted by the same formatter, so the check does not depend on
        // the test machine's time zone.
        assertEquals(analytics.timeFormatter.timeOfDayFromUTC(1700000000000), visit.time)

        // Selecting an IP must both store it and open its details screen.
        presenter.onIpSelected(visit.ip)
        assertEquals("203.0.113.9", selectedIp.ip)
        assertEquals(IpDetailsActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun theHelpButtonOpensTheScreensArticle() {
        val presenter = AbandonedCartDetailsPresenter(
            analytics.abandonedCartRelay, AbandonedCartDetailsConverter(analytics.timeHelper), router, analytics.productEventLogger
        )
        // Works with nothing seeded: the help action needs no loaded data.
        presenter.onHelpLinkSelected()

        val article = started()
        assertTrue(article.component!!.className.endsWith("ViewArticleActivity"))
        // The article id travels as a long extra; 0 is only the default when the extra is missing.
        assertEquals(HelpLink.ABANDONED_CART.link, article.getLongExtra("article_id", 0))
        // Opening help must also log a product event.
        assertTrue(analytics.productEvents.isNotEmpty())
    }
}
