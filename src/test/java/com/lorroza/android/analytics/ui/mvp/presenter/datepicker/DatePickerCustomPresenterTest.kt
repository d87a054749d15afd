/*
 * Checks that a custom range chosen in DatePickerCustomPresenter is stored in timeHelper and
 * published once on timeSelectionRelay. It also checks that the traffic overview card repository
 * then requests those bounds. The presenter gets its real converter chain. The traffic request is
 * seeded only after selection, with an exact URL, so the pull succeeds only when the repository
 * builds the expected startDate and endDate.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import android.app.Application
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.awaitOnMain
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerConverter
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerCustomConverter
import com.lorroza.android.analytics.ui.util.DateFormatter
import com.lorroza.android.analytics.ui.util.TimeFormatter
import com.lorroza.android.resourcesresolver.StringResolver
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
class DatePickerCustomPresenterTest {

    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)

    @After
    fun tearDown() = server.stop()

    @Test
    fun sendsTheChosenCustomRangeWithTheCardRequests() {
        val application = analytics.application
        val presenter = DatePickerCustomPresenter(
            analytics.timeHelper, analytics.timeSelectionRelay,
            DatePickerCustomConverter(
                analytics.timeHelper, DatePickerSharedConverter(),
                DatePickerConverter(DateFormatter(application, TimeFormatter(application))),
                StringResolver(application.resources), false
            )
        )
        // Subscribed before the selection so the single publication is counted.
        val published = analytics.timeSelectionRelay.relay.test()
        // the dialog hands over the first day at 10:30 and the day after the last (exclusive end)
        val start = DateTime(2024, 3, 4, 10, 30, DateTimeZone.UTC)
        // Midnight of 9 March as an exclusive end means the last included day is 8 March.
        val end = DateTime(2024, 3, 9, 0, 0, DateTimeZone.UTC)
        presenter.onDatesSelected(start, end)

        assertEquals(TimePeriod.CUSTOM, analytics.timeHelper.selectedTimePeriod)
        published.assertValueCount(1)
        // The expected start drops the time of day: 10:30 on 4 March becomes 00:00 that day, while
        // endDate keeps end.millis as given.
        val firstDay = DateTime(2024, 3, 4, 0, 0, DateTimeZone.UTC).millis
        // The repository asks only on pull, so seeding after the selection still works; a
        // different query string would find nothing.
        server.seed(analytics.host, "/api/2/census/GetTrafficOverview?devices=200&mobileClient=true&maxPoints=31&startDate=$firstDay&endDate=${end.millis}",
            javaClass.getResource("/standin/analytics/traffic-overview.json")!!.readText())
        // Reading the seeded totals proves the request used the chosen bounds.
        assertEquals(42, analytics.trafficOverviewCardRepository.pull().awaitOnMain().totals.visits)
    }
}
