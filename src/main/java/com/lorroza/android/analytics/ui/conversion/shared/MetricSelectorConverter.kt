/*
 * Builds the metric tab selector: each metric in the given list becomes one tab, in list order,
 * with a label, a value formatted with the store currency, and a zero-value flag, while the
 * selected metric passes through unchanged. The comparison path adds a change sub-model to a tab
 * only when the changes map holds an entry for that metric. The top-product path never adds a
 * comparison, and it also flags a tab when that metric's product ranking from CommerceTops has no
 * items.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision
import com.lorroza.android.analytics.model.commerce.CommerceRankItem
import com.lorroza.android.analytics.model.commerce.CommerceTops
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel

fun getTabMetrics(
    values: MetricValues,
    selectedMetric: AggregationMetric,
    metrics: List<AggregationMetric>,
    settings: AnalyticsSettings,
    comparisonType: ComparisonType?,
    changes: Map<AggregationMetric, Float>?
): MetricSelectorViewModel {
    // Passing null for changes gives every tab a null comparison.
    return MetricSelectorViewModel(metrics.map { forMetric(it, values, settings, comparisonType, changes) }, selectedMetric)
}

private fun forMetric(
    metric: AggregationMetric,
    values: MetricValues,
    settings: AnalyticsSettings,
    comparisonType: ComparisonType?,
    changes: Map<AggregationMetric, Float>?
): TabViewModel {

    val tabLabel = MetricLabeler.getTabLabel(metric)
    val number = values.forMetric(metric)
    val tabValue = MetricLabeler.getValueString(number, metric, settings.storeCurrency)
    val tabComparison = comparisonForMetric(metric, comparisonType, changes)

    // The last argument is true only when the value converts to exactly 0f, so 0 or 0.0 sets it
    // and 0.5 does not.
    return TabViewModel(tabLabel, metric, tabValue, tabComparison, number.toFloat() == 0f)
}

private fun comparisonForMetric(
    metric: AggregationMetric,
    comparisonType: ComparisonType?,
    changes: Map<AggregationMetric, Float>?
): TabViewModel.TabComparisonViewModel? {
    // A null map and a metric with no entry both give a null change, and then the tab carries no
    // comparison.
    val change = changes?.get(metric)

    return if (change != null) {
        // Get relative or absolute change value
        val comparisonString = getLabelForComparison(comparisonType)
        val changeString = FormatUtils.formatPercentageAbsolute(change)
        val isPositiveChange = FormatUtils.isPositive(change)
        val hasChange = FormatUtils.hasChange(change)
        TabViewModel.TabComparisonViewModel(changeString, comparisonString, isPositiveChange, hasChange)
    } else {
        null
    }
}

fun getTopProductTabMetricsSansComparison(
    values: MetricValues,
    commerceTops: CommerceTops,
    selectedMetric: AggregationMetric,
    metrics: List<AggregationMetric>,
    settings: AnalyticsSettings
): MetricSelectorViewModel {
    val metricVMs = metrics.map { metric ->
        val itemList: List<CommerceRankItem> = commerceTops.getRanking(metric, CommerceRankDivision.PRODUCT)
        forTopProductMetricSansComparison(metric, values, settings, itemList)
    }
    return MetricSelectorViewModel(metricVMs, selectedMetric)
}

fun forTopProductMetricSansComparison(
    metric: AggregationMetric,
    values: MetricValues,
    settings: AnalyticsSettings,
    itemList: List<CommerceRankItem>
): TabViewModel {

    val tabLabel = MetricLabeler.getTabLabel(metric)
    val number = values.forMetric(metric)
    val tabValue = MetricLabeler.getValueString(number, metric, settings.storeCurrency)

    // A non-zero total with an empty product ranking still sets the last argument, so it is true
    // for either condition.
    return TabViewModel(tabLabel, metric, tabValue, null, number.toFloat() == 0f || itemList.isEmpty())
}
