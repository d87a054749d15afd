/*
 * Formats the tooltip text for a line chart point according to granularity: hourly points show the
 * date followed by the hour, daily points show only the date, and any other granularity shows a
 * start–end range built from timestamp and endRangeTimestamp. The pattern strings in the companion
 * object are handed to the injected date and time formatters.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.LineChartData
import com.lorroza.android.analytics.ui.util.DateFormatter
import com.lorroza.android.analytics.ui.util.TimeFormatter
import javax.inject.Inject

/**
 * Helps to format bubble dates in line charts.
 */
class BubbleFormatter @Inject constructor(private val dateFormatter: DateFormatter, private val timeFormatter: TimeFormatter) {

    fun formatBubbleDate(granularity: Granularity, lineChartItem: LineChartData.LineChartItem): String {
        val date = TimePeriodUtils.toDateTime(lineChartItem.timestamp)
        return when(granularity) {
            // The hourly text joins two separately formatted pieces with a space: the date comes
            // from the parsed DateTime, and the hour comes from the raw timestamp.
            Granularity.HOURLY -> String.format(DATE_HOUR_FORMAT,
                    dateFormatter.formatDate(BUBBLE_DATE_FORMAT, date),
                    timeFormatter.formatTimestamp(BUBBLE_HOUR_FORMAT, lineChartItem.timestamp))
            Granularity.DAILY -> dateFormatter.formatDate(BUBBLE_DATE_FORMAT, date)
            else -> formatBubbleRangedDate(lineChartItem)

        }
    }

    private fun formatBubbleRangedDate(lineChartItem: LineChartData.LineChartItem): String {
        val dateStart = TimePeriodUtils.toDateTime(lineChartItem.timestamp)
        val dateEnd = TimePeriodUtils.toDateTime(lineChartItem.endRangeTimestamp)

        val rangedEndString = dateFormatter.formatDate(BUBBLE_DATE_RANGED_FORMAT_WITH_YEAR, dateEnd)
        // The end date always carries the year, and the start repeats it only when the range
        // crosses a year boundary. A week from Dec 28 to Jan 3 therefore shows the year on both
        // sides, while a range inside one year shows it once, at the end.
        val rangedStartString = if (dateStart.year == dateEnd.year)  {
            dateFormatter.formatDate(BUBBLE_DATE_RANGED_FORMAT, dateStart)
        } else {
            dateFormatter.formatDate(BUBBLE_DATE_RANGED_FORMAT_WITH_YEAR, dateStart)
        }

        return String.format(RANGED_DATE_FORMAT, rangedStartString, rangedEndString)
    }

    companion object {
        private const val BUBBLE_DATE_FORMAT = "EEE, MMM d, yyyy"
        private const val BUBBLE_HOUR_FORMAT = "ha"
        private const val DATE_HOUR_FORMAT = "%s %s"
        private const val RANGED_DATE_FORMAT = "%s - %s"
        private const val BUBBLE_DATE_RANGED_FORMAT = "EEE, MMM d"
        private const val BUBBLE_DATE_RANGED_FORMAT_WITH_YEAR = "EEE, MMM d, yyyy"
    }

}
