/*
 * Produces the subscribers card: a formatted subscriber count, an optional percentage change, a
 * date label and an empty-state flag. convert first finds the latest series point dated before the
 * selected end, and that point's index is later reused to compute the end of its date range.
 * TimeHelper's selected period and selected end are shared inputs, so the result depends on them
 * as well as on the data. DAILY granularity formats a single date, while other granularities
 * format a start-to-end range.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.isPositive
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.subscribers.SubscribersComparison
import com.lorroza.android.analytics.model.subscribers.SubscribersMetricSeriesDataPoint
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil
import com.lorroza.android.analytics.ui.conversion.shared.getEndDate
import com.lorroza.android.analytics.ui.conversion.shared.getLabelForComparison
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersCardViewModel
import com.lorroza.android.analytics.ui.util.DateFormatter

import java.util.NoSuchElementException

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime

@Singleton
class SubscribersCardConverter @Inject constructor(
    val timeHelper: TimeHelper,
    private val dateFormatter: DateFormatter,
    private val lineChartConversionUtils: LineChartConversionUtils
) : Converter<SubscribersOverview, SubscribersCardViewModel> {
    override fun convert(data: SubscribersOverview, timestamp: String?): SubscribersCardViewModel {
        // Must run first; it throws NoSuchElementException if no point lies before the selected
        // end.
        val (seriesDataPoint, index) = getDataPointAndPosition(data)
        val value = seriesDataPoint.values.subscribers

        var subscriberCountString = FormatUtils.formatLongWithRules(value.toLong())
        // Stays null when there is no comparison or the server gave no subscriber percentage, so
        // the card then shows no change row.
        val subscriberChange = data.comparison?.let { comparison ->
            comparison.percentageChanges?.subscribers?.let {
                val percentageChange = determinePercentageChange(data, comparison)
                val changePercentageString = FormatUtils.formatPercentageAbsolute(percentageChange)
                // The label comes from the comparison type, while the sign decides whether the
                // change is shown as positive.
                val periodLabel = getLabelForComparison(comparison.type)
                val isHeaderChangePositive = percentageChange.isPositive()

                SubscribersCardViewModel.PercentageChangeViewModel(
                    changePercentageString,
                    periodLabel,
                    isHeaderChangePositive
                )
            }
        }
        // The end of the range comes from the point's index in the series, with the overall end
        // date used as a fallback bound.
        val dateRange = formatDate(
            granularity = data.granularity,
            startDateMillis = seriesDataPoint.date,
            metricSeriesDataPoints = data.series,
            position = index,
            fullRangeEndTimestamp = getEndDate(data.dateRange.endDate)
        )

        // True when every point has zero subscribers; an empty series also yields true, although
        // convert would already have thrown for it.
        val isEmptyView = data.series.all {
            it.values.forMetric(AggregationMetric.SUBSCRIBERS) == 0
        }

        return SubscribersCardViewModel(
            subscriberCountString,
            subscriberChange,
            dateRange,
            isEmptyView,
            timestamp
        )
    }

    /**
     * On a day time period with three points in both the current and the previous series, the
     * percentage change is computed from the middle ("selected day") points.
     *
     * Otherwise the percentage change from the server is used.
     */
    private fun determinePercentageChange(
        data: SubscribersOverview,
        subscribersComparison: SubscribersComparison
    ): Float {
        return if (timeHelper.selectedTimePeriod == TimePeriod.DAY &&
            data.series.size == 3 && subscribersComparison.previousOverview.series.size == 3
        ) {
            PercentageUtil.calculatePercentageChange(
                data.series[1].values.subscribers.toFloat(),
                subscribersComparison.previousOverview.series[1].values.subscribers.toFloat()
            )
        } else {
            // This branch runs only inside the let above, which already required subscribers to be
            // non-null.
            subscribersComparison.percentageChanges.subscribers!!
        }
    }

    private fun getDataPointAndPosition(
        subscribersOverview: SubscribersOverview
    ): Pair<SubscribersMetricSeriesDataPoint, Int> {

        val series = subscribersOverview.series
        // Starts the iterator after the last element and walks backwards, so the first match is
        // the latest qualifying point.
        val iterator = series.listIterator(series.size)
        while (iterator.hasPrevious()) {
            val dataPoint = iterator.previous()
            // Uses a strict comparison; for dates 1, 2, 3 and selectedEndLong 3, the point dated 2
            // at index 1 is returned.
            if (dataPoint.date < timeHelper.selectedEndLong) {
                return Pair(dataPoint, subscribersOverview.series.indexOf(dataPoint))
            }
        }
        throw NoSuchElementException("List contains no element matching the predicate.")
    }

    private fun formatDate(
        granularity: Granularity,
        startDateMillis: Long,
        metricSeriesDataPoints: List<SubscribersMetricSeriesDataPoint>,
        position: Int,
        fullRangeEndTimestamp: Long
    ): String {
        // The end timestamp is computed from the neighbouring points at position, or from
        // fullRangeEndTimestamp.
        val endDateMillis = lineChartConversionUtils.getEndRangeTimestamp(
            granularity,
            metricSeriesDataPoints,
            position,
            fullRangeEndTimestamp
        )
        val startDate = TimePeriodUtils.toDateTime(startDateMillis)
        val endDate = TimePeriodUtils.toDateTime(endDateMillis)
        val nowDate = TimePeriodUtils.now()
        return formatDate(startDate, endDate, nowDate, granularity)
    }

    /**
     * Internal rather than private so it can be called with an explicit nowDate; DAILY ignores
     * endDate entirely.
     */
    internal fun formatDate(
        startDate: DateTime,
        endDate: DateTime,
        nowDate: DateTime,
        granularity: Granularity
    ): String {
        return when (granularity) {
            Granularity.DAILY -> dateFormatter.formatSingleDate(startDate, nowDate)
            else -> dateFormatter.formatRangedDate(startDate, endDate, nowDate)
        }
    }
}
