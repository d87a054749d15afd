/*
 * Pairs metric selector tabs with the currently selected metric.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.business.AggregationMetric

data class MetricSelectorViewModel(
        val tabViewModels: List<TabViewModel>,
        val selectedMetric: AggregationMetric
) : ViewModel {
    /**
     * Reports empty when there are no tabs or every tab's empty flag is true.
     */
    override fun isEmpty(): Boolean = tabViewModels.isEmpty() || tabViewModels.all { it.empty }
}
