/*
 * Computes a 30-day window in epoch milliseconds for traffic overview queries. The window ends at
 * the midnight that follows the given day.
 */
package com.lorroza.android.squarespaceapp.business

import kotlin.Pair
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import javax.inject.Inject

internal class TrafficOverviewDateHelper @Inject constructor() {

     fun getDateRange(): Pair<Long, Long> = getDateRange(DateTime())

    internal fun getDateRange(dateTime: DateTime): Pair<Long, Long> =
        endDate(dateTime).run {
            Pair(
                startDate(this).toDate().time,
                endDate(dateTime).toDate().time
            )
        }

    /**
     * The date's next day at local midnight is reread as UTC fields. So day D at any hour gives an
     * end of D+1 00:00 UTC and a start of D−29 00:00 UTC.
     */
    private fun endDate(dateTime: DateTime): DateTime =
        dateTime.toLocalDate().plusDays(1).run {
            LocalDateTime(this.toDate().time).toDateTime(DateTimeZone.UTC)
        }

    private fun startDate(endDate: DateTime): DateTime = endDate.minusDays(30)

}
