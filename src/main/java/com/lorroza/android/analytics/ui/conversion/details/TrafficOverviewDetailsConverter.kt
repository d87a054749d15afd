/*
 * Turns a TrafficOverview business model into the view model for the traffic details screen.
 * convert reads the selected metric, the time period and the cached settings, then builds line
 * chart data for the current series and, when a comparison exists, for the previous series. It
 * then assembles the tab metrics with their percentage changes, the comparison legend, the sorted
 * granularities and the anomaly cards. Anomaly cards appear only for the visits metric, and only
 * when the cached settings carry the anomaly detection feature. convert dereferences the cached
 * settings with !!, so settings must already be cached before it runs, or it throws.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.isSameYear
import com.lorroza.android.analytics.model.LineChartData
import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.model.traffic.TrafficComparison
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricSeriesDataPoint
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricValues
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.LineChartLegendFormatter
import com.lorroza.android.analytics.ui.conversion.shared.LineChartTitleFormatter
import com.lorroza.android.analytics.ui.conversion.shared.getTabMetrics
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ComparisonViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TitleAnomalyCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.util.DateFormatter
import org.joda.time.DateTime
import javax.inject.Inject
import javax.inject.Singleton

/*
 * Dataflow: Conversion Layer
 * ---------------------------
 * Converts pure Business Models -> View Models
 */
@Singleton
class TrafficOverviewDetailsConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val metricHelper: MetricHelper,
    private val settingsRepository: SettingsRepository,
    private val lineChartConversionUtils: LineChartConversionUtils,
    private val lineChartLegendFormatter: LineChartLegendFormatter,
    private val dateFormatter: DateFormatter
) : Converter<TrafficOverview, TrafficOverviewDetailsViewModel> {

    /**
     * Date patterns for anomaly cards; the year is added only when the anomaly date falls in a
     * different year from now.
     */
    companion object {
        private const val ANOMALY_CARD_DATE_FORMAT = "EEE, MMM d"
        private const val ANOMALY_CARD_DATE_FORMAT_DIFFERENT_YEAR = "EEE, MMM d, yyyy"
    }

    /**
     * timestamp is not used in building the view model; it is passed straight through to the
     * returned TrafficOverviewDetailsViewModel.
     */
    override fun convert(overview: TrafficOverview, timestamp: String?): TrafficOverviewDetailsViewModel {
        val selectedMetric = metricHelper.trafficMetric

        val settings = settingsRepository.getCached().data
        val granularity = overview.granularity

        // Only the current series gets the selected end and the anomaly eligibility flag; the
        // previous series below is bounded by the comparison's own end date instead.
        val currentDateTimeRange = lineChartConversionUtils.convertDetailsLineChart(
            overview.series,
            timeHelper.getSelectedTimePeriod(),
            granularity,
            MetricHelper.TRAFFIC_OVERVIEW_DETAILS_METRIC_ORDER,
            settings!!.storeCurrency,
            timeHelper.getSelectedEndLong(),
            eligibleForAnomalyDetection()
        )

        val comparisonType = overview.comparison?.type
        // When there is no comparison, this falls back to an empty LineChartData, so
        // getLineChartData always receives a non-null previous series.
        val previousDateTimeRange: LineChartData? =
            overview.comparison?.let {
                lineChartConversionUtils.convertDetailsLineChart(
                    it.series,
                    timeHelper.getSelectedTimePeriod(),
                    granularity,
                    MetricHelper.TRAFFIC_OVERVIEW_DETAILS_METRIC_ORDER,
                    settings.storeCurrency,
                    it.endDate
                )
            }
                ?: LineChartData(listOf())

        // Stays null without a comparison, and getTabMetrics then receives no changes.
        val changes = overview.comparison?.let { buildChangesMap(it) }
        val previousDateRange = overview.comparison?.let {
            lineChartLegendFormatter.formatLegendDate(
                timeHelper.getSelectedTimePeriod(),
                it.startDate,
                it.endDate
            )
        }

        // toMutableList copies the list, so sorting into natural order leaves the overview's own
        // list untouched.
        val validComparisons = overview.validComparisons.toMutableList()
        validComparisons.sort()

        val comparisonViewModel = ComparisonViewModel(
            lineChartLegendFormatter.formatLegendDate(
                timeHelper.getSelectedTimePeriod(),
                overview.dateRange.startDate,
                overview.dateRange.endDate
            ),
            previousDateRange,
            validComparisons,
            comparisonType
        )

        // Builds the metric tabs from the totals in the fixed details order, marking
        // selectedMetric and attaching the changes map and comparison type.
        val metricSelector = getTabMetrics(overview.totals, selectedMetric, MetricHelper.TRAFFIC_OVERVIEW_DETAILS_METRIC_ORDER, settings, comparisonType, changes)

        val lineChart = lineChartConversionUtils.getLineChartData(
            settings,
            granularity,
            overview.dateRange.endDate,
            currentDateTimeRange,
            previousDateTimeRange,
            selectedMetric,
            getAnomalyViewModel(overview.series, selectedMetric)
        )
        val lineChartTitleStringRes = LineChartTitleFormatter.getChartTitleRes(selectedMetric, granularity)
        val validGranularities = overview.validGranularities.toMutableList()
        validGranularities.sort()

        // The third argument is true exactly when the overview has no comparison.
        return TrafficOverviewDetailsViewModel(
            metricSelector,
            lineChart,
            overview.comparison == null,
            lineChartTitleStringRes,
            validGranularities,
            overview.granularity,
            comparisonViewModel,
            timestamp
        )
    }

    /**
     * A null series, an ineligible site or any metric other than visits gives an empty card list.
     * For example, three anomalous points give a title card counting 3, followed by the three
     * cards.
     */
    private fun getAnomalyViewModel(
        series: List<TrafficOverviewMetricSeriesDataPoint>?,
        metric: AggregationMetric
    ): AnomalyViewModel {
        // Anomalies are only shown for visits when the site has the feature enabled
        val anomalies: List<AnomalyCardViewModel> = series
            .takeIf { eligibleForAnomalyDetection() && metric == AggregationMetric.VISITS }
            ?.map { toAnomalyCardViewModel(it) }
            ?.filterNotNull()
            ?.toList()
            ?: emptyList()

        // A title card is only prepended for two or more anomalies; a single anomaly shows as one
        // card with no title.
        val anomalyList = if (anomalies.size > 1) {
            mutableListOf<LineChartCardViewModel>(TitleAnomalyCardViewModel(
                anomalies.size,
                R.plurals.anomaly_detection_line_chart_title_card_title
            )).plus(anomalies)
        } else {
            anomalies
        }

        return AnomalyViewModel(anomalyList)
    }

    /**
     * Returns null when the point has no visits anomaly or isAnomaly is not true; the caller's
     * filterNotNull drops these. Otherwise the card is labelled a spike or a drop and carries the
     * visit count and the formatted date.
     */
    private fun toAnomalyCardViewModel(point: TrafficOverviewMetricSeriesDataPoint): AnomalyCardViewModel? {
        val anomaly = point.values.visitsAnomaly
        return if (anomaly?.isAnomaly == true) {
            val isPositive = isPositiveAnomaly(point.values)
            AnomalyCardViewModel(
                if (isPositive) R.string.traffic_alerts_traffic_spike
                else R.string.traffic_alerts_traffic_drop,
                R.plurals.anomaly_detection_line_chart_card_description,
                point.values.visits,
                getFormattedDateText(TimePeriodUtils.toDateTime(point.date)),
                isPositive,
                point.date
            )
        } else null
    }

    /**
     * Reads the settings cache on every call rather than reusing the settings captured in convert.
     * Returns false while nothing is cached.
     */
    private fun eligibleForAnomalyDetection(): Boolean {
        settingsRepository.getCached().data?.let {
            return it.hasFeature(AnalyticsFeature.ANOMALY_DETECTION)
        }
        return false
    }

    /**
     * Picks the pattern by comparing the anomaly date's year with the current time from
     * TimePeriodUtils, then formats through dateFormatter.
     */
    private fun getFormattedDateText(date: DateTime): String {
        val now = TimePeriodUtils.now()
        return dateFormatter.formatDate(
            if (date.isSameYear(now)) ANOMALY_CARD_DATE_FORMAT
            else ANOMALY_CARD_DATE_FORMAT_DIFFERENT_YEAR,
            date
        )
    }

    /**
     * Counts as a spike when visits exceed the anomaly's upper bound, otherwise as a drop. For
     * example, 120 visits against a bound of 100 is a spike, and 80 against 100 is a drop.
     */
    private fun isPositiveAnomaly(values: TrafficOverviewMetricValues) = values.visits > (values.visitsAnomaly?.upperBound ?: 0)

    /**
     * Only views, visits and visitors get entries; lookups for any other metric find nothing in
     * the map.
     */
    private fun buildChangesMap(comparison: TrafficComparison): MutableMap<AggregationMetric, Float> {
        val changesMap = HashMap<AggregationMetric, Float>()
        changesMap.put(AggregationMetric.VIEWS, comparison.percentageChanges.views)
        changesMap.put(AggregationMetric.VISITS, comparison.percentageChanges.visits)
        changesMap.put(AggregationMetric.VISITORS, comparison.percentageChanges.visitors)
        return changesMap
    }
}
