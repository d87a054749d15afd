/*
 * Turns a traffic overview into the traffic card's view model. One line chart is built from the
 * series and shared by three subcards: visitors, visits and views. Each subcard adds its own
 * formatted total and an optional comparison to an earlier period. An anomaly footer is added when
 * the cached settings enable anomaly detection and at least one series point is flagged as an
 * anomaly. The chart is built once, before the subcards, because each subcard gets the same chart
 * object.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.LineChartData
import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.model.traffic.TrafficComparison
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.model.traffic.TrafficPercentageChanges
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.getLabelForComparison
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubcardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewCardViewModel
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficOverviewCardConverter @Inject constructor(
        private val stringResolver: StringResolver,
        private val settingsRepository: SettingsRepository,
        private val lineChartConversionUtils: LineChartConversionUtils
) : Converter<TrafficOverview, TrafficOverviewCardViewModel> {

    /**
     * The chart is built with the card's fixed metric order and the range end date. The same
     * instance goes to every subcard rather than being rebuilt per metric.
     */
    override fun convert(overview: TrafficOverview, timestamp: String?): TrafficOverviewCardViewModel {
        val chartData = lineChartConversionUtils.convertLineChart(overview.series, overview.granularity, MetricHelper.TRAFFIC_OVERVIEW_CARD_METRIC_ORDER, overview.dateRange.endDate)
        val visitorsViewModel = convertSubcardViewModel(overview, chartData, AggregationMetric.VISITORS)
        val visitsViewModel = convertSubcardViewModel(overview, chartData, AggregationMetric.VISITS)
        val viewsViewModel = convertSubcardViewModel(overview, chartData, AggregationMetric.VIEWS)
        // If the settings have not been cached yet, data is null. The flag then falls back to
        // false, so no footer is shown.
        val hasAnomalyDetection = settingsRepository.cached.data?.hasFeature(AnalyticsFeature.ANOMALY_DETECTION) ?: false
        // Only points whose visits anomaly is non-null and flagged true are counted. Points with a
        // null anomaly do not count.
        val anomalyCount = overview.series.count { it.values.visitsAnomaly?.isAnomaly == true }
        // The footer is only shown when anomaly detection is enabled and at least one anomaly exists
        val anomalyFooter = stringResolver.getQuantityString(R.plurals.anomaly_detection_card_footer_text, anomalyCount, anomalyCount)
                .takeIf { hasAnomalyDetection && anomalyCount > 0 }
        return TrafficOverviewCardViewModel(visitorsViewModel, visitsViewModel, viewsViewModel, anomalyFooter, timestamp)
    }

    /**
     * The total is read from overview.totals through forMetric and then cut to a Long before
     * formatting, so a total of 12.9 becomes 12. When the overview has no comparison, the
     * subcard's comparison is null.
     */
    private fun convertSubcardViewModel(
            overview: TrafficOverview,
            lineData: LineChartData?,
            metric: AggregationMetric
    ) : SubcardViewModel {
        return SubcardViewModel(
                metric,  // metric
                MetricLabeler.getCardLabel(metric),  // typeName
                lineData,  // chartData
                FormatUtils.formatLongWithRules(overview.totals.forMetric(metric).toLong()),  // totalValue
                overview.comparison?.toComparisonViewModel(metric) // comparisonViewModel
        )
    }

    /**
     * Only VISITORS, VISITS and VIEWS are mapped. Any other metric throws
     * IllegalArgumentException, so callers must pass one of these three.
     */
    private fun TrafficPercentageChanges.forMetric(aggregationMetric: AggregationMetric): Float {
        return when (aggregationMetric) {
            AggregationMetric.VISITORS -> visitors
            AggregationMetric.VISITS -> visits
            AggregationMetric.VIEWS -> views
            else -> throw IllegalArgumentException("Unsupported metric type: $aggregationMetric")
        }
    }

    /**
     * The formatted magnitude, the positivity flag and the change flag all come from the same
     * percentage change for the metric. The label comes from the comparison type.
     */
    private fun TrafficComparison.toComparisonViewModel(metric: AggregationMetric): SubcardViewModel.ComparisonViewModel {
        return SubcardViewModel.ComparisonViewModel(
                FormatUtils.formatPercentageAbsolute(percentageChanges.forMetric(metric)),
                getLabelForComparison(type),
                FormatUtils.isPositive(percentageChanges.forMetric(metric)),
                FormatUtils.hasChange(percentageChanges.forMetric(metric))
        )
    }
}
