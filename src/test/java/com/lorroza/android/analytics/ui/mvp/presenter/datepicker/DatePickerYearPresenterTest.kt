/*
 * Verifies that the all-time option makes the selected start the day the site was created, at
 * midnight UTC. Settings with createdOn are seeded and refreshed through settingsRelay first, so
 * the creation time is loaded before the option is chosen. A traffic overview request with the
 * resulting bounds is then seeded and pulled to show that the card repository uses them.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import android.app.Application
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.awaitOnMain
import com.lorroza.android.analytics.model.datepicker.YearOptionLegacy
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerConverter
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerYearConverter
import com.lorroza.android.analytics.ui.util.DateFormatter
import com.lorroza.android.analytics.ui.util.TimeFormatter
import com.lorroza.stub.server.BackendStandIn
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerYearPresenterTest {

    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)

    @After
    fun tearDown() = server.stop()

    @Test
    fun allTimeStartsOnTheDayTheSiteWasCreated() {
        val application = analytics.application
        val presenter = DatePickerYearPresenter(
            analytics.timeHelper, analytics.timeSelectionRelay,
            DatePickerYearConverter(analytics.timeHelper, DatePickerSharedConverter(),
                DatePickerConverter(DateFormatter(application, TimeFormatter(application))), false)
        )
        // 14:00 UTC on 17 May 2020; the hour is what the truncation below must drop.
        val createdOn = DateTime(2020, 5, 17, 14, 0, DateTimeZone.UTC).millis
        server.seed(analytics.host, "/api/3/census/settings", """{"websiteTitle":"My Site","storeCurrency":"USD","createdOn":$createdOn,"features":[]}""")
        // Waiting for the refresh ensures createdOn is in the settings before onTimeSelected reads
        // them.
        analytics.settingsRelay.observeRefresh().awaitOnMain()

        presenter.onTimeSelected(YearOptionLegacy.ALL_TIME.code)

        // Same day at 00:00 UTC: the 14:00 creation time is cut back to the start of the day.
        val firstDay = DateTime(2020, 5, 17, 0, 0, DateTimeZone.UTC).millis
        assertEquals(firstDay, analytics.timeHelper.selectedStartLong)
        // The end comes from timeHelper itself, so only the start is pinned by this request.
        server.seed(analytics.host, "/api/2/census/GetTrafficOverview?devices=200&mobileClient=true&maxPoints=31&startDate=$firstDay&endDate=${analytics.timeHelper.selectedEndLong}",
            javaClass.getResource("/standin/analytics/traffic-overview.json")!!.readText())
        assertEquals(42, analytics.trafficOverviewCardRepository.pull().awaitOnMain().totals.visits)
    }
}
