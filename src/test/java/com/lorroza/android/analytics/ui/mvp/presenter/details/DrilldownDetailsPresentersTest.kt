package com.lorroza.android.analytics.ui.mvp.presenter.details

import android.app.Activity
import android.app.Application
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.awaitOnMain
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.showOn
import com.lorroza.android.analytics.ui.conversion.details.GeographyOverviewDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.TrafficSourcesDetailsConverter
import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel.DrilldownLevel
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The drill-down detail screens (traffic sources: channel, domain, page; geography: country, region,
 * city): the first level through the screen's presenter, the deeper levels through the repository calls
 * and converter steps the presenter makes for a tapped row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrilldownDetailsPresentersTest {

    /**
     * Started as the instance is built; JUnit makes a new instance for each test, so no seeded
     * answer carries over from one test to the next.
     */
    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)
    /**
     * The host the analytics answers are seeded under.
     */
    private val host = analytics.host
    /**
     * The router navigates from a Robolectric activity that setup() has taken through create,
     * start and resume.
     */
    private val router = analytics.router(Robolectric.buildActivity(Activity::class.java).setup().get())
    /**
     * A getter, so each use reads the time helper's current selection; it is appended to the
     * seeded paths so they carry the same start and end millis as the requests.
     */
    private val range get() = "startMillis=${analytics.timeHelper.selectedStartLong}&endMillis=${analytics.timeHelper.selectedEndLong}"

    /**
     * Stops this instance's server after each test.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * Keeps only the TableItemViewModel entries of a table and pairs each label with its deep
     * link, which in these tables holds the key or id of the next level to open.
     */
    private fun TableViewModel.rows() = items.filterIsInstance<TableItemViewModel>().map { it.label to it.deepLink }

    @Test
    fun trafficSourcesOpenAChannelThenOneOfItsDomains() {
        // Traffic sources are on with no qualifiers; the settings are pulled before anything is
        // converted, since the converter is given the settings repository.
        server.seed(host, "/api/3/census/settings", """{"websiteTitle":"My Site","storeCurrency":"USD","createdOn":1500000000000,"features":[{"feature":"trafficSources","qualifiers":[]}]}""")
        analytics.settingsRepository.pull().awaitOnMain()
        val path = "/api/census-frontend/1/traffic-sources"
        // The channels in the order expected on screen, 30 and 10 of the 40 visits, each with the
        // key its row should link to.
        server.seed(host, "$path/overview?limit=50&isAscending=false&granularity=DAILY&$range", """{"totals":{"visits":40},
            "sources":[{"name":"Social","key":"social","visits":30},{"name":"Direct","key":"direct","visits":10}]}""")
        // The domains of the social channel; the second level is asked with the first level's key
        // only.
        server.seed(host, "$path/sources/secondLevel?limit=50&sortBy=visits&isAscending=false&granularity=DAILY&firstLevelSourceKey=social&$range",
            """{"sources":[{"name":"facebook.com","key":"facebook.com","visits":20},{"name":"instagram.com","key":"instagram.com","visits":10}]}""")
        // The pages of one domain need both keys, social and facebook.com.
        server.seed(host, "$path/sources/thirdLevel?limit=50&sortBy=visits&isAscending=false&granularity=DAILY&firstLevelSourceKey=social&secondLevelSourceKey=facebook.com&$range",
            """{"sources":[{"name":"facebook.com/mysite","key":"facebook.com/mysite","visits":20}]}""")
        val repository = analytics.trafficSourcesRepository
        // The let block returns analytics.overviewOrder, so the converter's last argument is the
        // overview order.
        val converter = TrafficSourcesDetailsConverter(analytics.metricHelper, analytics.settingsRepository, analytics.strings, analytics.refresher.let { analytics.overviewOrder })
        val presenter = TrafficSourcesDetailsPresenter(
            analytics.trafficSourcesRelay, converter, router, repository, analytics.metricHelper, analytics.refresher, analytics.productEventLogger
        )

        // The latest view model the presenter rendered for the channels level.
        val channels = presenter.showOn(analytics).viewModels.last()
        assertEquals(DrilldownLevel.CHANNELS, channels.drillDownLevel)
        // Each row links by its key, not its display name: Social links to social.
        assertEquals(listOf("Social" to "social", "Direct" to "direct"), channels.table.rows())

        // a tapped channel, then a tapped domain (the presenter keeps the channel's key for the second call)
        val domains = converter.convertFromTrafficChannels(repository.pullForChannel("social").awaitOnMain(), DrilldownLevel.DOMAINS, "Social")
        // Domain rows also link by key, which here equals the name.
        assertEquals(listOf("facebook.com" to "facebook.com", "instagram.com" to "instagram.com"), domains.table.rows())
        // The third level is URLS, titled by the tapped domain rather than by the channel.
        val pages = converter.convertFromTrafficChannels(repository.pullForChannelDomain("social", "facebook.com").awaitOnMain(), DrilldownLevel.URLS, "facebook.com")
        // Only the page labels are checked here.
        assertEquals(listOf("facebook.com/mysite"), pages.table.rows().map { it.first })
    }

    @Test
    fun aChannelsSalesTotalsAreTheRatiosOfItsDomainsSums() {
        // The same settings with the addCommerce qualifier, under which the domains are expected
        // to carry sales tabs.
        server.seed(host, "/api/3/census/settings", """{"websiteTitle":"My Site","storeCurrency":"USD","createdOn":1500000000000,"features":[{"feature":"trafficSources","qualifiers":["addCommerce"]}]}""")
        analytics.settingsRepository.pull().awaitOnMain()
        // Two domains: facebook.com with 20 visits, 2 orders and 300 in sales, and instagram.com
        // with 80 visits, 2 orders and 100 in sales.
        server.seed(host, "/api/census-frontend/1/traffic-sources/sources/secondLevel?limit=50&sortBy=visits&isAscending=false&granularity=DAILY&firstLevelSourceKey=social&$range",
            """{"sources":[{"name":"facebook.com","key":"facebook.com","visits":20,"commerce":{"revenue":300,"convRate":0.1,"aov":150,"rpv":15,"orders":2}},
            {"name":"instagram.com","key":"instagram.com","visits":80,"commerce":{"revenue":100,"convRate":0.025,"aov":50,"rpv":1.25,"orders":2}}]}""")
        val converter = TrafficSourcesDetailsConverter(analytics.metricHelper, analytics.settingsRepository, analytics.strings, analytics.refresher.let { analytics.overviewOrder })

        val domains = converter.convertFromTrafficChannels(analytics.trafficSourcesRepository.pullForChannel("social").awaitOnMain(), DrilldownLevel.DOMAINS, "Social")
        // 100 visits, 4 orders and 400 in sales: 4 % converted, 100 an order, 4 a visit
        val tabs = domains.metrics.tabViewModels.associate { it.metric to it.value }
        // 4 orders over 100 visits is 0.04, where the mean of the two rates, 0.1 and 0.025, would
        // be 0.0625; the expected text goes through MetricLabeler so it is formatted like the tab.
        assertEquals(MetricLabeler.getValueString(0.04f, AggregationMetric.CONVERSION_RATE, "USD"), tabs[AggregationMetric.CONVERSION_RATE])
        // 400 in sales over 4 orders gives 100.
        assertEquals(MetricLabeler.getValueString(100f, AggregationMetric.AOV, "USD"), tabs[AggregationMetric.AOV])
        // 400 in sales over 100 visits gives 4, where the mean of 15 and 1.25 would be 8.125.
        assertEquals(MetricLabeler.getValueString(4f, AggregationMetric.RPV, "USD"), tabs[AggregationMetric.RPV])
    }

    @Test
    fun geographyOpensACountryThenTheCitiesOfARegion() {
        val path = "/api/census-frontend/1/geography/metrics/countries"
        // Germany and a catch-all Others row, 40 and 10 of the 50 visits.
        server.seed(host, "$path?isAscending=false&granularity=DAILY&$range", """{"totals":{"visits":50},"locations":[
            {"visits":40,"displayName":"Germany","locationId":"DE"},{"visits":10,"displayName":"Others","locationId":"Others"}]}""")
        // Regions are asked under the country id DE.
        server.seed(host, "$path/DE/regions?sortBy=visits&isAscending=false&granularity=DAILY&$range",
            """{"totals":{"visits":40},"locations":[{"visits":40,"displayName":"Bavaria","locationId":"BY"}]}""")
        // Cities are asked under both ids; the city carries a latitude and a longitude.
        server.seed(host, "$path/DE/regions/BY/cities?sortBy=visits&isAscending=false&granularity=DAILY&$range",
            """{"totals":{"visits":40},"locations":[{"visits":40,"displayName":"Munich","locationId":"muc","latitude":48.1,"longitude":11.6}]}""")
        val repository = analytics.geographyOverviewRepository
        val converter = GeographyOverviewDetailsConverter(analytics.strings, GeographyOverviewSharedConverter(analytics.strings))
        val presenter = GeographyOverviewDetailsPresenter(
            analytics.geographyOverviewRelay, converter, router, repository, analytics.refresher, analytics.productEventLogger
        )

        val world = presenter.showOn(analytics).viewModels.last()
        // Written out in full because the DrilldownLevel imported above is the traffic sources
        // one.
        assertEquals(com.lorroza.android.analytics.ui.mvp.viewmodel.DrilldownLevel.WORLD, world.drilldownLevel)
        // Others links to an empty string rather than to its locationId, so it is not opened like
        // a country.
        assertEquals(listOf("Germany" to "DE", "Others" to ""), world.tableViewModel.rows())

        // Opening a country takes its id for the pull and its display name as the title.
        val regions = converter.convertCountryData(repository.pullForCountry("DE").awaitOnMain(), "Germany")
        assertEquals(listOf("Bavaria" to "BY"), regions.tableViewModel.rows())
        // A region is pulled with its country's id as well.
        val cities = converter.convertRegionData(repository.pullForRegion("DE", "BY").awaitOnMain(), "Bavaria")
        assertEquals("Munich", cities.tableViewModel.rows().single().first)
        // A city row's link is external rather than another level of the table.
        assertEquals(TableViewModel.LinkType.EXTERNAL, cities.tableViewModel.items.filterIsInstance<TableItemViewModel>().single().linkType)
    }
}
