/*
 * Turns a chart's time period and start and end epoch values into the legend's date text, using
 * the injected DateFormatter. A DAY period, or a CUSTOM range whose start and adjusted end fall on
 * the same day, shows only the start date; every other period shows a span from start to end.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.isSameDay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.util.DateFormatter

import javax.inject.Inject

class LineChartLegendFormatter @Inject constructor(private val dateFormatter: DateFormatter) {

    fun formatLegendDate(timePeriod: TimePeriod, start: Long, end: Long,): String {
        val startZone = TimePeriodUtils.toDateTime(start)
        // The end goes through TimeHelper.makeEndExclusive before the same-day test, so the test
        // compares against the adjusted end, not the raw one.
        val endZone = TimeHelper.makeEndExclusive(TimePeriodUtils.toDateTime(end))

        // A custom range within a single day is shown like a day
        val token = if (timePeriod == TimePeriod.CUSTOM && startZone.isSameDay(endZone)) {
            TimePeriod.DAY
        } else {
            timePeriod
        }

        return when (token) {
            TimePeriod.DAY -> dateFormatter.formatDate(DAY_FORMAT, start)
            TimePeriod.WEEK,
            TimePeriod.MONTH,
            TimePeriod.CUSTOM,
            TimePeriod.YEAR -> formatCustom(start = start, end = TimeHelper.makeEndExclusive(end))
        }
    }

    /**
     * Pairs CUSTOM_FORMAT with YEAR_FORMAT for each end of the range, so both years appear even
     * when they are equal.
     */
    private fun formatCustom(start: Long, end: Long): String {
        return String.format(
            "%s, %s - %s, %s",
            dateFormatter.formatDate(CUSTOM_FORMAT, start),
            dateFormatter.formatDate(YEAR_FORMAT, start),
            dateFormatter.formatDate(CUSTOM_FORMAT, end),
            dateFormatter.formatDate(YEAR_FORMAT, end),
        )
    }
}
