/*
 * Holds the traffic details page state: the metric selector, chart data, granularity choices,
 * comparison and an optional timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.model.Granularity

/**
 * Traffic Overview Details page state
 */
data class TrafficOverviewDetailsViewModel(
        val metrics: MetricSelectorViewModel,
        val lineChartViewModel: LineChartViewModel,
        val isHideComparison: Boolean,
        val chartTitle: Int,
        val validGranularities: List<Granularity>,
        val selectedGranularity: Granularity,
        val comparisonViewModel: ComparisonViewModel,
        val timestamp: String?
) : ViewModel {
    /**
     * Empty only when the chart has no items and the metric selector is also empty, so either one
     * alone still counts as content.
     */
    override fun isEmpty() = lineChartViewModel.lineChartData.items.isEmpty()
            && metrics.isEmpty()
}
