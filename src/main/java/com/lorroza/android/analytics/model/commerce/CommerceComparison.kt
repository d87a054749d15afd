package com.lorroza.android.analytics.model.commerce

import com.lorroza.android.analytics.model.ComparisonType

/**
 * Totals and series of the period being compared against, bounded by startDate and endDate.
 */
class CommerceComparison(
    val type: ComparisonType,
    val commercePercentageChanges: CommercePercentageChanges,
    val totals: CommerceOverviewMetricValues?,
    val series: List<CommerceOverviewMetricSeriesDataPoint>,
    val startDate: Long,
    val endDate: Long
)
