/*
 * Holds the comparison-period traffic data: percentage changes, optional totals, a dated series of
 * points, and the period's start and end dates.
 */
package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.model.ComparisonType

class TrafficComparison(
    val type: ComparisonType,
    val percentageChanges: TrafficPercentageChanges,
    val totals: TrafficOverviewMetricValues?,
    val series: List<TrafficOverviewMetricSeriesDataPoint>,
    val startDate: Long,
    val endDate: Long
)
