/*
 * Builds bar rows and table rows for search keyword metrics. It also maps each supported metric to
 * its label resource. AVG_POSITION is treated as lower-is-better, so it is sorted ascending while
 * every other metric is sorted descending. Bars are scaled against a maximum value, and table
 * percentages are shares of the totals. The table ends with an extra "Others" row built from
 * data.others.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.googlesearch.GoogleMetricKeywords
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleSearchConversionsUtils @Inject constructor(val stringResolver: StringResolver) {

    fun getBarStepList(data: GoogleSearch, aggregationMetric: AggregationMetric, itemLimit: Int): List<BarStepItemViewModel> {
        val barStepList: List<BarStepItemViewModel>
        // For average position the maximum comes only from the kept items, so the worst shown
        // position gets the full bar. For example, positions 1.5, 3 and 7 with a limit of 2 keep
        // 1.5 and 3, and 3 is drawn at 100%.
        if (aggregationMetric == AggregationMetric.AVG_POSITION) {
            val items = data.keywords
                    .sortedBy { it.metrics.forMetric(aggregationMetric).toFloat() }
                    .take(itemLimit)
            val maxValue = items.map { it.metrics.avgPosition }.maxOrNull() ?: 0f
            barStepList = items.map { toBarStepItem(it, maxValue, aggregationMetric) }
        } else {
            // For other metrics the maximum is taken over all keywords before the limit is
            // applied.
            val maxValue = getMaxValue(data, aggregationMetric)
            val items = data.keywords
                    .sortedByDescending { it.metrics.forMetric(aggregationMetric).toFloat() }
                    .take(itemLimit)
            barStepList = items.map { toBarStepItem(it, maxValue, aggregationMetric) }
        }
        return barStepList
    }

    private fun toBarStepItem(keywords: GoogleMetricKeywords, maxValue: Number, aggregationMetric: AggregationMetric): BarStepItemViewModel {
        return BarStepItemViewModel(
                keywords.keyword,
                MetricLabeler.getValueString(keywords.metrics.forMetric(aggregationMetric), aggregationMetric, ""),
                PercentageUtil.calcPercentage(keywords.metrics.forMetric(aggregationMetric), maxValue)
        )
    }

    /**
     * Every keyword is listed with no limit, and each percentage is that row's value divided by
     * the totals for the metric.
     */
    fun getTableItemList(data: GoogleSearch, aggregationMetric: AggregationMetric, showSecondColumn: Boolean): List<TableItemViewModel> {
        val totalValue = data.totals.forMetric(aggregationMetric)
        val sortedList = if (aggregationMetric != AggregationMetric.AVG_POSITION) {
            data.keywords.sortedByDescending { it.metrics.forMetric(aggregationMetric).toFloat() }
        } else {
            data.keywords.sortedBy { it.metrics.forMetric(aggregationMetric).toFloat() }
        }
        val tableItems = sortedList.map { toTableItem(it.keyword, it.metrics.forMetric(aggregationMetric), aggregationMetric, totalValue, showSecondColumn) }
                .toMutableList()
        // The "Others" row is always appended last, after the sorted keywords.
        tableItems.add(toTableItem(stringResolver.getString(R.string.others),
                data.others.forMetric(aggregationMetric), aggregationMetric, totalValue, showSecondColumn))
        return tableItems
    }

    private fun toTableItem(label: String, metricValue: Number, aggregationMetric: AggregationMetric, totalValue: Number, showSecondColumn: Boolean): TableItemViewModel {
        return TableItemViewModel(
                label,
                MetricLabeler.getValueString(metricValue, aggregationMetric, ""),
                null,
                PercentageUtil.calcPercentage(metricValue, totalValue)?.let { FormatUtils.formatPercentage(it) },
                TableViewModel.LinkType.NONE,
                "",
                showSecondColumn

        )
    }

    private fun getMaxValue(data: GoogleSearch, aggregationMetric: AggregationMetric): Float {
        // Returns 0f when there are no keywords.
        return data.keywords.map { it.metrics.forMetric(aggregationMetric).toFloat() }
                .maxOrNull() ?: 0f
    }

    /**
     * Four metrics are supported here, and any other value throws IllegalArgumentException.
     */
    fun getMetricLabel(aggregationMetric: AggregationMetric): Int {
        return when (aggregationMetric) {
            AggregationMetric.CLICKS -> R.string.clicks
            AggregationMetric.IMPRESSIONS -> R.string.impressions
            AggregationMetric.CLICK_THROUGH -> R.string.click_rate
            AggregationMetric.AVG_POSITION -> R.string.avg_position
            else -> throw IllegalArgumentException("Unsupported AggregationMetric for Google Search: $aggregationMetric")
        }
    }
}
