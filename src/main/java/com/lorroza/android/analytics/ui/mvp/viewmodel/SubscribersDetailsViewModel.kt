package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.Granularity

/**
 * With no chart items at all, isEmpty is true, because all() holds on an empty list.
 */
data class SubscribersDetailsViewModel(
    val lineChartViewModel: LineChartViewModel,
    val isHideComparison: Boolean,
    val chartTitle: Int,
    val validGranularities: List<Granularity>,
    val selectedGranularity: Granularity,
    val comparisonViewModel: ComparisonViewModel,
    val timestamp: String?
) : ViewModel {
    // Empty when every chart item reports exactly zero subscribers; a missing value counts as data.
    override fun isEmpty() = lineChartViewModel.lineChartData.items.all {
        it.dataPoints[AggregationMetric.SUBSCRIBERS]?.toFloat() == 0F
    }
}
