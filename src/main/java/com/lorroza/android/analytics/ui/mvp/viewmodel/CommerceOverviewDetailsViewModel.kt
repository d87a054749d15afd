/*
 * Bundles a metric selector, a line chart, the allowed and selected granularities and comparison
 * settings into one details state with an optional timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.model.Granularity

data class CommerceOverviewDetailsViewModel(
        val metrics: MetricSelectorViewModel,
        val lineChartViewModel: LineChartViewModel,
        val isHideComparison: Boolean,
        val chartTitle: Int,
        val validGranularities: List<Granularity>,
        val selectedGranularity: Granularity,
        val comparisonViewModel: ComparisonViewModel,
        val timestamp: String?) : ViewModel {

    /**
     * Empty only when the chart has no items and the metric selector is also empty; the
     * comparison, granularity and title play no part.
     */
    override fun isEmpty(): Boolean {
        return lineChartViewModel.lineChartData.items.isEmpty() && metrics.isEmpty()
    }
}
